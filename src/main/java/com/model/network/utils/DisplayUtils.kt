/*
 * Sizes come from the context's display metrics, so 10 dp at density 3.0 gives 30 px.
 */
package com.model.network.utils

import android.content.Context

object DisplayUtils {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun dip2px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
