/*
 * Builds a three-page onboarding pager in full-screen mode. Every page is inflated up front from
 * the same layout and gets an image and two text lines taken at the same index. The pages live in
 * one list that the inline PagerAdapter only attaches and detaches, so no page is inflated twice.
 * Only the last page shows the button that records the first_use flag, opens the main screen and
 * closes this one.
 */
package cn.com.obdarix.ikebang

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.com.obdarix.ikebang.support.safeKeyStore.SafeKeyStore
import cn.com.obdarix.ikebang.utils.startMainActivity

class GuideActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        this.window.addFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_guide)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Both string arrays are read by page index 0 to 2, so each needs at least three entries
        // or the loop throws.
        val titleOneList = resources.getStringArray(R.array.guide_advantage_one)
        val titleTwoList = resources.getStringArray(R.array.guide_advantage_two)
        val imageResourceList = listOf(R.drawable.guide_bg_1, R.drawable.guide_bg_2, R.drawable.guide_bg_3)
        val pageList = mutableListOf<View>()
        for (index in 0 until imageResourceList.size) {
            val page = LayoutInflater.from(this).inflate(R.layout.layout_guide, null)
            page.findViewById<ImageView>(R.id.imageView).setImageResource(imageResourceList[index])
            page.findViewById<TextView>(R.id.tvAdvantageOne).text = titleOneList[index]
            page.findViewById<TextView>(R.id.tvAdvantageTwo).text = titleTwoList[index]
            // Index 2 is the last of the three images, and every other page keeps the button gone.
            if (index == 2) {
                page.findViewById<TextView>(R.id.tvExperience).visibility = View.VISIBLE
                page.findViewById<TextView>(R.id.tvExperience).setOnClickListener {
                    // Storing true here is what lets the splash screen later skip this guide and
                    // go straight to the main screen.
                    SafeKeyStore.put("first_use", true)
                    startMainActivity(this)
                    finish()
                }
            } else {
                page.findViewById<TextView>(R.id.tvExperience).visibility = View.GONE
            }
            pageList.add(page)

        }

        val adapter = object : PagerAdapter() {

            // instantiateItem returns the page view itself as its key, so the key check is plain
            // equality with the view.
            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view == `object`
            }

            override fun getCount(): Int {
                return pageList.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = pageList[position]
                container.addView(page)
                return pageList[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(pageList[position])
            }
        }

        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = adapter
    }
}
