/*
 * Extension functions for `TextView`: styling read through `R.styleable.TextStyle`, clickable link
 * spans, asynchronously precomputed text and `UiText` resolution. `applyTextAppearance` sets
 * colour, autosize, max lines and alignment, then delegates to `applyTextStyle`.
 * `setLinksFromDelimiters` strips the delimiters and hands the link pieces to `setClickableLinks`,
 * which locates them in the resulting text.
 */
package org.melvorix.ui_common.utils

import resources.R

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.getDimensionOrThrow
import androidx.core.content.res.getIntOrThrow
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat

import uitext.UiText

import org.melvorix.uikit.utils.ColorStateListUtils

/**
 * Acts only when the style names a `textAppearance`. In that case `allCaps` is read from that
 * appearance and set to `false` when the appearance does not define it.
 */
fun TextView.applyTextStyle(@StyleRes styleId: Int) {
    val a = context.obtainStyledAttributes(styleId, R.styleable.TextStyle)
    val textAppearance = a.getResourceId(R.styleable.TextStyle_android_textAppearance, 0)
    if (textAppearance > 0) {
        TextViewCompat.setTextAppearance(this, textAppearance)
        context.obtainStyledAttributes(textAppearance, R.styleable.TextStyle).apply {
            isAllCaps = getBoolean(R.styleable.TextStyle_android_textAllCaps, false)
        }.recycle()
    }
    a.recycle()
}

@SuppressLint("CustomViewStyleable")
fun TextView.applyTextAppearance(@StyleRes styleId: Int) {
    val textStyle = context.obtainStyledAttributes(styleId, R.styleable.TextStyle)

    val colorStateList = ColorStateListUtils.getColorStateList(
        textStyle,
        context,
        R.styleable.TextStyle_android_textColor
    )
    if (colorStateList != null) {
        setTextColor(colorStateList)
    }
    // If any of the min size, max size or type attributes is missing, the `OrThrow` getter throws
    // and the failure branch sets autosize type 0, which disables it. Sizes are in pixels with a
    // step of 1.
    runCatching {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this@applyTextAppearance,
            textStyle.getDimensionOrThrow(R.styleable.TextStyle_autoSizeMinTextSize).toInt(),
            textStyle.getDimensionOrThrow(R.styleable.TextStyle_autoSizeMaxTextSize).toInt(),
            1,
            TypedValue.COMPLEX_UNIT_PX
        )
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            this@applyTextAppearance,
            textStyle.getIntOrThrow(R.styleable.TextStyle_autoSizeTextType)
        )
    }.onFailure {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this@applyTextAppearance, 0)
    }
    // A missing attribute throws inside `runCatching`, so the view keeps its current `maxLines`,
    // and likewise for `textAlignment` below.
    runCatching {
        maxLines = textStyle.getIntOrThrow(R.styleable.TextStyle_android_maxLines)
    }
    runCatching {
        textAlignment = textStyle.getIntOrThrow(R.styleable.TextStyle_android_textAlignment)
    }
    textStyle.recycle()

    // Runs last, so whatever the referenced text appearance sets is applied after the values
    // above.
    applyTextStyle(styleId)
}

fun TextView.clearText() {
    text = ""
}

/**
 * Each link string is located by its first occurrence in the view's current text, so only that
 * occurrence becomes clickable.
 */
fun TextView.setClickableLinks(linksMap: List<Pair<String, (View) -> Unit>>) {
    val spannableStr = SpannableString(text).apply {
        linksMap.forEach { (linkStr, clickableLink) ->
            val linkStrIndex = text.toString().indexOf(linkStr)

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Collapsing the selection to 0 removes the highlight left on the tapped span
                    // before the link's action runs.
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    clickableLink(view)
                }
            }
            setSpan(
                clickableSpan,
                linkStrIndex,
                linkStrIndex + linkStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    // Without `LinkMovementMethod`, touches never reach the `ClickableSpan`s.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableStr, TextView.BufferType.SPANNABLE)
}

/**
 * The receiver must be an `AppCompatTextView`, or the cast throws. Passing a null executor lets
 * `PrecomputedTextCompat` use its own background executor.
 */
fun TextView.setSpannableTextAsync(text: Spannable) {
    (this as AppCompatTextView).setTextFuture(
        PrecomputedTextCompat.getTextFuture(
            text,
            TextViewCompat.getTextMetricsParams(this), null
        )
    )
}

/**
 * Same as `setSpannableTextAsync` but for a plain `String`, with the same `AppCompatTextView`
 * requirement.
 */
fun TextView.setTextAsync(text: String) {
    (this as AppCompatTextView).setTextFuture(
        PrecomputedTextCompat.getTextFuture(
            text,
            TextViewCompat.getTextMetricsParams(this),
            null
        )
    )
}

/**
 * Resolves each of the four `UiText` kinds. A collection formats its resource with every item
 * converted through `toText`, so nested texts resolve recursively.
 */
fun TextView.setUiText(text: UiText) {
    this.text = when(text) {
        is UiText.UiTextPlain -> text.value()
        is UiText.UiTextRes -> context.getString(text.resId(), *text.args())
        is UiText.UiTextResWithIntArgs -> context.getString(text.resId(), *text.intArgs().toTypedArray())
        is UiText.UiTextCollection -> context.getString(
            text.resId(),
            *text.items().map { uiText -> uiText.toText(context) }.toTypedArray()
        )
    }
}

/**
 * Text between delimiter pairs becomes links. With "#", "a#b#c#d#e" shows "abcde" with links b and
 * d. Link i uses actions[i], so b uses actions[0] and d actions[1].
 */
fun TextView.setLinksFromDelimiters(
    rawString: String,
    delimiters: String,
    actions: List<(View) -> Unit>
) {
    val rawStringArray = rawString.split(delimiters)
    // Pieces at odd indices are the ones that sat between delimiter pairs.
    val linksTexts = rawStringArray.filterIndexed { index, _ -> index % 2 == 1 }
    // `actions` needs at least as many entries as there are links, otherwise `actions[index]`
    // throws.
    val linksMap = linksTexts.mapIndexed { index: Int, s: String -> s to actions[index] }
    // The text must be set before `setClickableLinks`, because that function searches the view's
    // current text for each link.
    text = rawString.replace(delimiters, "")
    setClickableLinks(linksMap)
}

/**
 * OR-ing keeps every paint flag already set and only adds underlining.
 */
fun TextView.underlineText() {
    this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
