/*
 * Supplies the walkthrough pager with six pages, each an inflated walkthrough_page layout that
 * shows one drawable. The inflated view itself is the key that ViewPager passes between
 * instantiateItem, isViewFromObject and destroyItem.
 */
package io.peldatia.android.modules.walkthrough.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import io.peldatia.android.R

class SCWalkThroughAdapter  : PagerAdapter {



    private var context: Context

    private var imageResIds = arrayOf(
        R.drawable.walkthrough_page_1,
        R.drawable.walkthrough_page_2,
        R.drawable.walkthrough_page_3,
        R.drawable.walkthrough_page_4,
        R.drawable.walkthrough_page_5,
        R.drawable.walkthrough_page_6
    )


    constructor(context: Context){

        this.context = context

    }


    lateinit var layoutInflater: LayoutInflater


    override fun getCount(): Int {
        return imageResIds.size
    }

    /**
     * The key is the page view, so this is an identity match; the cast requires the root of
     * walkthrough_page to be a ConstraintLayout.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj as ConstraintLayout
    }

    /**
     * Inflates without attaching and then adds the view itself, because PagerAdapter expects
     * instantiateItem to place the page in container.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.walkthrough_page, container, false)
        val imageView = view.findViewById<ImageView>(R.id.walkthough_image_view)
        imageView.setImageResource(imageResIds[position])
        container?.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container?.removeView(view as ConstraintLayout)
    }




}
