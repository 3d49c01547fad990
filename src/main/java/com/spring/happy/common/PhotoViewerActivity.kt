/*
 * Shows a full-screen, swipeable pager of photos whose paths and starting index arrive as intent
 * extras. beforeCreate sets the window to fullscreen, and initView reads the extras, attaches the
 * adapter and jumps to the starting page. A click reported by the adapter closes the screen.
 */
package com.spring.happy.common

import android.view.WindowManager

import com.spring.happy.R
import com.spring.happy.widget.FixViewPager

import app.model.GalleryPickerActivity
import app.fans.ui.PhotoPagerAdapter

class PhotoViewerActivity : GalleryPickerActivity() {
    private var viewPager: FixViewPager? = null
    private var adapter: PhotoPagerAdapter? = null

    override fun beforeCreate() {
        super.beforeCreate()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun initView() {
        val intent = intent
        val listPhoto: kotlin.collections.ArrayList<String>? =
            intent.getStringArrayListExtra("photoListViewer")
        // A missing extra defaults to 0, the first photo.
        val currentPosition: Int = intent.getIntExtra("photoCurrentPosition", 0)
        viewPager = findViewById(R.id.viewpager)
        adapter = PhotoPagerAdapter(this, listPhoto)
        viewPager?.let {
            it.adapter = adapter
            // This is set after the adapter so the pager has pages to move to.
            it.currentItem = currentPosition
        }
        adapter?.setListener(object : PhotoPagerAdapter.ItemListener {
            override fun onItemClick(position: Int) {
               // A click leaves the viewer the same way Back does, while a long click is ignored.
               onBackPressed()
            }

            override fun onItemLongClick(position: Int) {
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_photo_viewer

    fun emptyHook() {}
}
