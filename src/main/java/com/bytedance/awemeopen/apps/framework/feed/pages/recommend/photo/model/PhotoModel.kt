package com.bytedance.awemeopen.apps.framework.feed.pages.recommend.photo.model

import com.bytedance.awemeopen.AwemeImage

/** How an image fits its page: sized by its ratio, cropped to fill, or fitted inside. */
enum class ScaleType { ADAPTIVE, CENTER_CROP, FIT_CENTER }

/** The images of a photo post. */
class PhotoModel(val images: List<AwemeImage>)
