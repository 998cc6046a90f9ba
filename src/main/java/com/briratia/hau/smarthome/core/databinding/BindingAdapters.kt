package com.briratia.hau.smarthome.core.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/**
 * Binding adapters used by the generated bindings (called as static methods).
 */
object BindingAdapters {

    @JvmStatic
    @BindingAdapter("goneUnless")
    fun goneUnless(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("invisibleUnless")
    fun invisibleUnless(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Loads the image at [url]; [placeholder] shows while loading and when there is no URL,
     * [error] (or else the placeholder) when loading fails.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeholder", "error"], requireAll = false)
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?) {
        Glide.with(view)
            .load(url)
            .placeholder(placeholder)
            .fallback(placeholder)
            .error(error ?: placeholder)
            .into(view)
    }

    @JvmStatic
    @BindingAdapter(value = ["active", "activeColor", "inactiveColor"])
    fun setActiveIconColor(view: ImageView, active: Boolean, @ColorInt activeColor: Int, @ColorInt inactiveColor: Int) {
        view.imageTintList = ColorStateList.valueOf(if (active) activeColor else inactiveColor)
    }

    @JvmStatic
    @BindingAdapter(value = ["active", "activeColor", "inactiveColor"])
    fun setActiveTextColor(view: TextView, active: Boolean, @ColorInt activeColor: Int, @ColorInt inactiveColor: Int) {
        view.setTextColor(if (active) activeColor else inactiveColor)
    }

    /**
     * Prefills the field with the appliance's type name and its number, e.g. "Fridge 2". Nothing
     * is written until the type name is bound.
     */
    @JvmStatic
    @BindingAdapter(value = ["placeholderName", "placeholderNumber"])
    fun setTextPlaceholder(view: EditText, @StringRes name: Int, number: Int) {
        if (name == 0) return
        view.setText(view.context.getString(name) + " " + number)
    }
}
