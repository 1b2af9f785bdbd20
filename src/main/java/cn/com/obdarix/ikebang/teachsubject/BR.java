/*
 * Fixed integer ids that layouts and items look binding variables up by.
 */
package cn.com.obdarix.ikebang.teachsubject;

/** Ids of the teaching-subject module's data-binding variables (its items take id 2). */
public class BR {
    public static final int _all = 0;
    public static final int vm = 2;
}
