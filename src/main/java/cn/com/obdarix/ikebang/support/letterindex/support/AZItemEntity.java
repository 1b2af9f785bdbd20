/*
 * Plain holder read by ItemAdapter. name is the row's text, sortLetters picks its header and
 * letter lookups, and value is what a row click hands on. Every field starts null.
 */
package cn.com.obdarix.ikebang.support.letterindex.support;

/**
 * One row of a letter-indexed list: its value, the name shown and the letter it is grouped under.
 */
public class AZItemEntity<T> {
    private T value;
    private String name;
    private String sortLetters;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
