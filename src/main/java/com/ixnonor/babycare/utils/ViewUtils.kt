/*
 * Groups stateless top-level helpers for screens. They adjust view margins, visibility, colors and
 * tints, show or hide the soft keyboard, and reshape strings. They also wire two-card gender
 * pickers, spinners and a time picker. Colors come either from a passed or view context through
 * ContextCompat or from the app-wide AppClass.mresources. The three capture helpers share one
 * path: render to a Bitmap, write a PNG into the cache directory, wrap it in a FileProvider
 * content URI, and start a share chooser. The selection helpers register listeners first and then,
 * where they preselect, let that listener report the starting value.
 */
package com.ixnonor.babycare.utils

import android.animation.Animator
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.repo.LogType
import com.ixnonor.babycare.ui.scheduler.BabySpinnerAdapter

import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Locale

/**
 * The value is used as raw pixels. The cast needs the parent to supply MarginLayoutParams,
 * otherwise it throws ClassCastException. Assigning the params back makes the view request a new
 * layout, so the margin takes effect.
 */
fun View.addBottomMargin(marginBottom: Int) {
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.bottomMargin = marginBottom
    this.layoutParams = layoutParams
}

/**
 * Needs the view to already have layout params, as it does after inflation into a parent. Both
 * dimensions are set before the single reassignment, so only one layout pass is requested.
 */
fun View.matchParent() {
    val layoutParams = this.layoutParams
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    this.layoutParams = layoutParams
}

/**
 * Focus is requested first because the input method shows for the focused view. SHOW_IMPLICIT
 * marks the request as not directly asked for by the user.
 */
fun EditText.showSoftKeyboard() {
    this.requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Hides the keyboard for the window this field is attached to. Flag 0 hides it whether it was
 * opened implicitly or explicitly.
 */
fun EditText.hideSoftKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}
/**
 * One color resource is resolved once and used for both the typed text and the hint.
 */
fun EditText.setTextColorAndHint(colorResId: Int) {
    val color = ContextCompat.getColor(context, colorResId)
    this.setTextColor(color)
    this.setHintTextColor(color)
}

/**
 * The first id colors the text and the second the hint. Both are resources, not color values.
 */
fun EditText.setTextColorAndHint(textColor: Int,textHint: Int) {
    val textColorValue = ContextCompat.getColor(context, textColor)
    val hintColorValue = ContextCompat.getColor(context, textHint)
    this.setTextColor(textColorValue)
    this.setHintTextColor(hintColorValue)
}

/**
 * Works like hideSoftKeyboard but on any View, using that view's window token.
 */
fun View.closeKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The color is resolved with the given context rather than the card's own.
 */
fun CardView.setCardColor(context: Context, @ColorRes colorResId: Int) {
    val color = ContextCompat.getColor(context, colorResId)
    this.setCardBackgroundColor(color)
}

/**
 * Only the first character changes, with Locale.ROOT so the device language does not matter;
 * "sleep log" becomes "Sleep log". An empty string is returned unchanged because substring(0, 1)
 * would throw.
 */
fun String.capitalizeFirstLetter(): String {
    if (isEmpty()) return this
    return substring(0, 1).uppercase(Locale.ROOT) + substring(1)
}

/**
 * SRC_IN paints the color over the image's opaque pixels and keeps its shape and transparency.
 * changeTintColor does the same.
 */
fun ImageView.setTintColor(colorDrawableRes:Int){
    val colorRes = ContextCompat.getColor(context,colorDrawableRes)
    setColorFilter(colorRes, PorterDuff.Mode.SRC_IN)
}

/**
 * Both spans cover the whole string. With the exclusive flags, text later inserted at either end
 * does not take the underline or color. The color comes from app-wide resources, not this view's
 * context.
 */
fun TextView.setUnderlineText(text: String) {
    val spannableString = SpannableString(text)
    val underlineSpan = UnderlineSpan()
    spannableString.setSpan(
        underlineSpan,
        0,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    val colorSpan = ForegroundColorSpan(AppClass.mresources.getColor(R.color.text_underline))
    spannableString.setSpan(
        colorSpan,
        0,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    setText(spannableString)
}

/**
 * Breaks at the first space at or after the middle and drops that space. "Good night baby" (length
 * 15, middle 7) finds the space at 10 and gives "Good night\nbaby". With no such space it cuts at
 * the middle: "Lullaby" becomes "Lul\nlaby". An empty string becomes "\n".
 */
fun String.makeItTwoLines(): String {
    val middleIndex = length / 2
    var breakPosition: Int

    // Search for the first space at or after middleIndex
    breakPosition = indexOf(" ", middleIndex)
   return  if (breakPosition == -1) {
        // If we don't find a space after middleIndex, break at middleIndex
        breakPosition = middleIndex
        substring(0, breakPosition) + "\n" + substring(breakPosition)
    } else {
        // If we find a space after middleIndex, use it as the break position
        substring(0, breakPosition) + "\n" + substring(breakPosition + 1)
    }
}

/**
 * marginStart is taken in dp and converted first; 8 dp at density 2.0 becomes 16 px. Inside apply,
 * layoutParams refers to the view's property, so this writes the params back.
 */
fun View.addStartMargin(marginStart: Int) {
    val marginStartPixels = dpToPixels(context, marginStart)
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        this.marginStart = marginStartPixels
        layoutParams = this
    }
}

/**
 * Unlike addStartMargin, marginEnd is taken as pixels and stored unchanged.
 */
fun View.addEndMargin(marginEnd: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        this.marginEnd = marginEnd
        layoutParams = this
    }
}

fun TextView.setTextFromXml(@StringRes stringId: Int) {
    val resources = context.resources
    val stringValue = resources.getString(stringId)
    text = stringValue
}

/**
 * VISIBLE draws the view and gives it layout space.
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE hides the view and frees its layout space, so siblings move.
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * INVISIBLE hides the view but keeps its layout space, so nothing around it moves.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.changeBg(@DrawableRes drawable: Int) {
    background = ContextCompat.getDrawable(context, drawable)
}

fun ImageView.changeTintColor(colorRes: Int) {
    setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN)
}

/**
 * Resolves the color with the given context. The overload below uses app-wide resources instead.
 */
fun View.changeBgColor(@ColorRes colorRes: Int, context: Context) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

fun View.changeBgColor(@ColorRes colorRes: Int) {
    setBackgroundColor(AppClass.mresources.getColor(colorRes))
}

/**
 * The color resource is resolved with the passed context, not the TextView's own.
 */
fun TextView.changeTextColor(@ColorRes colorRes: Int, context: Context) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

 /**
  * Multiplies by the screen density and adds 0.5 before truncating, so positive results round to
  * the nearest pixel. For example, 5 dp at density 2.75 is 13.75, plus 0.5 is 14.25, which gives
  * 14.
  */
 fun dpToPixels(context: Context, dps: Int): Int {
    val scale = context.resources.displayMetrics.density
    return (dps * scale + 0.5f).toInt()
}

/**
 * Plays a 300 ms Pulse on this view. The listener callbacks do nothing. Any exception from
 * starting the animation is swallowed, so a click handler that calls this still runs its later
 * steps.
 */
fun View.animateBounce() {
    try {
        YoYo.with(Techniques.Pulse)
            .duration(300)
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            .playOn(this)
    }catch (_:Exception){}

}
/**
 * Depth-first search in child order that returns the first TextView found. Calls on a plain View
 * or ViewGroup use this overload; a nested child is searched fully before its next sibling.
 */
private fun findTextView(view: View): TextView? {
    if (view is TextView) {
        return view
    } else if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            val childView = view.getChildAt(i)
            val textView = findTextView(childView)
            if (textView != null) {
                return textView
            }
        }
    }
    return null
}

/**
 * Picked by the compiler when the argument's static type is RelativeLayout. It only descends into
 * nested RelativeLayouts; TextViews inside other ViewGroup kinds are not reached.
 */
private fun findTextView(layout: RelativeLayout): TextView? {
    for (i in 0 until layout.childCount) {
        val child = layout.getChildAt(i)
        if (child is TextView) {
            return child
        } else if (child is RelativeLayout) {
            val childTextView = findTextView(child)
            if (childTextView != null) {
                return childTextView
            }
        }
    }
    return null
}


/**
 * On every page selection it finds that page's fragment. Once the fragment view is laid out, it
 * registers a global layout listener on fragmentRootView. That listener sets the root's bottom
 * margin to the keyboard height, or back to 0. Each selection registers a further listener.
 */
fun ViewPager2.adjustForSoftKeyboard(fragmentRootView: View) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // Get the fragment for the selected page
            val adapter = adapter
            val fragment = if (adapter is FragmentStateAdapter) {
                // The adapter adds each page's fragment under the tag "f" + its item id, here in the
                // activity's fragment manager, as the app's pager adapter is built with its
                // activity. A page not attached yet has no view, and nothing is registered.
                (context as? FragmentActivity)?.supportFragmentManager
                    ?.findFragmentByTag("f" + adapter.getItemId(position))
            } else {
                null
            }

            // Nothing happens when the lookup found no fragment or the fragment has no view yet.
            fragment?.view?.let { view ->
                if (view.isLaidOut && !view.isLayoutRequested) {
                    // View is already laid out
                    val rootView = view.rootView.findViewById<View>(android.R.id.content)

                    if (fragmentRootView == null || rootView == null) return

                    fragmentRootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            val rect = Rect()
                            fragmentRootView.getWindowVisibleDisplayFrame(rect)

                            // The gap between the content root's height and the bottom of the
                            // visible window frame. For example, a root 2000 px tall with the
                            // visible frame ending at 1200 gives 800, which exceeds 100 and
                            // becomes the bottom margin.
                            val keypadHeight = rootView.height - rect.bottom

                            if (keypadHeight > 100) {
                                // Keyboard is shown. Apply the margin to the fragment root view.
                                val params = fragmentRootView.layoutParams as ViewGroup.MarginLayoutParams
                                params.bottomMargin = keypadHeight
                                fragmentRootView.layoutParams = params
                            } else {
                                // Keyboard is hidden. Reset the bottom margin.
                                val params = fragmentRootView.layoutParams as ViewGroup.MarginLayoutParams
                                params.bottomMargin = 0
                                fragmentRootView.layoutParams = params
                            }
                        }
                    })
                } else {
                    // View is not laid out yet, add a listener
                    view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        // Runs on the first layout of the fragment view only, then does the same
                        // work as the laid-out branch above.
                        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            // Remove this listener to avoid multiple calls
                            v.removeOnLayoutChangeListener(this)
                            val rootView = view.rootView.findViewById<View>(android.R.id.content)

                            if (fragmentRootView == null || rootView == null) return

                            fragmentRootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    val rect = Rect()
                                    fragmentRootView.getWindowVisibleDisplayFrame(rect)

                                    val keypadHeight = rootView.height - rect.bottom

                                    if (keypadHeight > 100) {
                                        // Keyboard is shown. Apply the margin to the fragment root view.
                                        val params = fragmentRootView.layoutParams as ViewGroup.MarginLayoutParams
                                        params.bottomMargin = keypadHeight
                                        fragmentRootView.layoutParams = params
                                    } else {
                                        // Keyboard is hidden. Reset the bottom margin.
                                        val params = fragmentRootView.layoutParams as ViewGroup.MarginLayoutParams
                                        params.bottomMargin = 0
                                        fragmentRootView.layoutParams = params
                                    }
                                }
                            })
                        }
                    })
                }
            }
        }
    })
}

/**
 * Wires two gender cards so that a tap colors the chosen card and turns the other white. It swaps
 * black and white text and icon tints, bounces the tapped card and reports "male" or "female". The
 * selected card color depends on the gender.
 */
fun setupGenderSelection(
    context: Context,
    cardViewGenderMale: CardView,
    cardViewGenderFemale: CardView,
    alreadySelectedGender: String = "",
    onGenderSelected: (String ) -> Unit
) {

    val selectedColorMaleRes: Int = context.getColor(R.color.color_gender_male)
    val selectedColorFemaleRes: Int = context.getColor(R.color.color_gender_female)
    val unselectedColorRes: Int = Color.WHITE
    val selectedTextColorRes: Int = Color.WHITE
    val unselectedTextColorRes: Int = Color.BLACK

    val maleImageView: ImageView = cardViewGenderMale.findViewById(R.id.maleImageView)
    val maleTextView: TextView = cardViewGenderMale.findViewById(R.id.maleTextView)

    val femaleImageView: ImageView = cardViewGenderFemale.findViewById(R.id.femaleImageView)
    val femaleTextView: TextView = cardViewGenderFemale.findViewById(R.id.femaleTextView)

    // The listener restyles both cards every time, so tapping the already selected card reapplies
    // the same state and reports it again.
    cardViewGenderMale.setOnClickListener {
        it.animateBounce()
        cardViewGenderMale.setCardBackgroundColor(selectedColorMaleRes)
        cardViewGenderFemale.setCardBackgroundColor(unselectedColorRes)

        // Change text color for selected and unselected text views
        maleTextView.setTextColor(selectedTextColorRes)
        maleImageView.setColorFilter(selectedTextColorRes)

        femaleTextView.setTextColor(unselectedTextColorRes)
        femaleImageView.setColorFilter(unselectedTextColorRes)

        // Pass the updated gender selection to the caller
        onGenderSelected("male")
    }

    cardViewGenderFemale.setOnClickListener {
        it.animateBounce()
        cardViewGenderMale.setCardBackgroundColor(unselectedColorRes)
        cardViewGenderFemale.setCardBackgroundColor(selectedColorFemaleRes)

        // Change text color for selected and unselected text views
        maleTextView.setTextColor(unselectedTextColorRes)
        maleImageView.setColorFilter(unselectedTextColorRes)

        femaleTextView.setTextColor(selectedTextColorRes)
        femaleImageView.setColorFilter(selectedTextColorRes)

        // Pass the updated gender selection to the caller
        onGenderSelected("female")
    }

    // Simulate a click on the selected view to apply initial selection styling
    if (alreadySelectedGender == "male") {
        // Any value other than "male", including the empty default, preselects female. Because
        // callOnClick runs the listener, onGenderSelected fires once during setup.
        cardViewGenderMale.callOnClick()
    } else {
        cardViewGenderFemale.callOnClick()
    }
}

/**
 * Same wiring as setupGenderSelection, but both genders use the single selectedColorResId and no
 * bounce animation plays. As there, the preselection click reports "female" unless "male" is
 * given.
 */
fun setupGenderSelectionWithColor(
    context: Context,
    cardViewGenderMale: CardView,
    cardViewGenderFemale: CardView,
    selectedColorResId: Int,
    alreadySelectedGender: String = "",
    onGenderSelected: (String ) -> Unit
) {

    val selectedColorRes: Int = context.getColor(selectedColorResId)
    val unselectedColorRes: Int = Color.WHITE
    val selectedTextColorRes: Int = Color.WHITE
    val unselectedTextColorRes: Int = Color.BLACK

    val maleImageView: ImageView = cardViewGenderMale.findViewById(R.id.maleImageView)
    val maleTextView: TextView = cardViewGenderMale.findViewById(R.id.maleTextView)

    val femaleImageView: ImageView = cardViewGenderFemale.findViewById(R.id.femaleImageView)
    val femaleTextView: TextView = cardViewGenderFemale.findViewById(R.id.femaleTextView)

    cardViewGenderMale.setOnClickListener {
        cardViewGenderMale.setCardBackgroundColor(selectedColorRes)
        cardViewGenderFemale.setCardBackgroundColor(unselectedColorRes)

        // Change text color for selected and unselected text views
        maleTextView.setTextColor(selectedTextColorRes)
        maleImageView.setColorFilter(selectedTextColorRes)

        femaleTextView.setTextColor(unselectedTextColorRes)
        femaleImageView.setColorFilter(unselectedTextColorRes)

        // Pass the updated gender selection to the caller
        onGenderSelected("male")
    }

    cardViewGenderFemale.setOnClickListener {
        cardViewGenderMale.setCardBackgroundColor(unselectedColorRes)
        cardViewGenderFemale.setCardBackgroundColor(selectedColorRes)

        // Change text color for selected and unselected text views
        maleTextView.setTextColor(unselectedTextColorRes)
        maleImageView.setColorFilter(unselectedTextColorRes)

        femaleTextView.setTextColor(selectedTextColorRes)
        femaleImageView.setColorFilter(selectedTextColorRes)

        // Pass the updated gender selection to the caller
        onGenderSelected("female")
    }

    // Simulate a click on the selected view to apply initial selection styling
    if (alreadySelectedGender == "male") {
        cardViewGenderMale.callOnClick()
    } else {
        cardViewGenderFemale.callOnClick()
    }
}



/**
 * Posted so it runs after pending layout on the UI thread. It draws the WebView into a bitmap
 * sized to the whole scaled page, then shares that as a PNG. Any failure, including a zero size,
 * is caught and only printed.
 */
fun WebView.captureFullPageAndShareOld(context: Context) {
    this.post {
        try {
            // Get the full content height and width
            val contentHeight = (this.contentHeight * this.scale).toInt()
            val contentWidth = this.measuredWidth

            // Create a bitmap with the full content dimensions
            val bitmap = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // Keep the current scroll position
            val originalScroll = this.scrollY

            // Scroll to the top before rendering
            this.scrollTo(0, 0)

            // Draw the WebView content onto the bitmap; AppClass enables whole-document drawing, so
            // the part below the visible area is drawn too
            this.draw(canvas)

            // Reset the scroll position
            this.scrollTo(0, originalScroll)

            // Save the bitmap to a temporary file
            val file = File(context.cacheDir, "share_schedule.png")
            // use closes the stream even if compress fails. PNG is lossless, so the quality value
            // 100 has no effect.
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }

            // Create a content URI for the file
            val uri = FileProvider.getUriForFile(context, AppClass.FILE_PROVIDER, file)

            // Share the image
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_TEXT, "Check out my sleep schedule for the baby!")
                // Lets the app chosen in the chooser read the content URI without any storage
                // permission.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            context.startActivity(Intent.createChooser(shareIntent, "Share Sleep Schedule via"))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
/**
 * Draws the page through capturePicture, which records the whole document at its own size. The
 * size comes from that picture instead of the view. It writes the same cache file as the variant
 * above, so each capture overwrites the last.
 */
fun WebView.captureFullPageAndShare(context: Context) {
    this.post {

        try {
            // An empty page yields a 0 by 0 picture, and createBitmap then throws into the catch
            // below.
            val picture = this.capturePicture()

            val contentWidth = picture.width
            val contentHeight = picture.height

            // Create a bitmap with the full content dimensions
            val bitmap = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            picture.draw(canvas)

            // Save the bitmap to a temporary file
            val file = File(context.cacheDir, "share_schedule.png")
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }

            // Create a content URI for the file
            val uri = FileProvider.getUriForFile(context, "com.ixnonor.babycare.fileprovider", file)

            // Share the image
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_TEXT, "Check out my sleep schedule!")
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            context.startActivity(Intent.createChooser(shareIntent, "Share Sleep Schedule via"))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}




// Extension function for capturing any view and sharing the screenshot
fun View.captureAndShare(context: Context) {
    // Create a bitmap of the view
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    // Runs directly on the caller's thread with no catch. A view with zero width or height makes
    // createBitmap throw to the caller, so call this only after the view is laid out. draw renders
    // only the view's own bounds.
    val canvas = Canvas(bitmap)
    this.draw(canvas)

    // Save the bitmap to a temporary file
    val file = File(context.cacheDir, "temp_sleep_schedule_screenshot.png")
    // getUriForFile below throws unless this cache path is covered by the FileProvider's
    // configured paths.
    FileOutputStream(file).use { out ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        out.flush()
    }

    // Create a content URI for the file
    val uri = FileProvider.getUriForFile(context, "com.ixnonor.babycare.fileprovider", file)

    // Share the image
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "image/png"
        putExtra(Intent.EXTRA_STREAM, uri)
        putExtra(Intent.EXTRA_TEXT, "Check out my sleep schedule!")
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }
    context.startActivity(Intent.createChooser(shareIntent, "Share Sleep Schedule via"))
}

/**
 * Fills the spinner with the babies and preselects the one whose id is selectedBabyId. Every
 * selection, the first one included, is passed to onBabySelected.
 */
fun setUpBabySpinner(
    spinner: Spinner,
    context: Context,
    babyList: ArrayList<Baby>,
    selectedBabyId: Int?,
    onBabySelected: (Baby?) -> Unit
) {
    // The listener uses spinner positions as indexes into babyList, so the adapter and babyList
    // must hold the same items in the same order.
    spinner.adapter = BabySpinnerAdapter(context, babyList)
    // Returns -1 when selectedBabyId is null or matches no baby. The spinner then keeps its
    // default first position, and that baby is reported instead.
    val selectedIndex = babyList.indexOfFirst { it.id == selectedBabyId }
    // The selection is set before the listener is attached. The spinner reports its selection
    // later, during layout, so the callback still receives this first choice.
    if (selectedIndex != -1) spinner.setSelection(selectedIndex)
    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Passes the whole Baby for the position, not the row id argument.
            onBabySelected(babyList[position])
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            onBabySelected(null)
        }
    }
}

/**
 * Shows each log type by its description and passes the selected one to onLogTypeSelected.
 */
fun setUpLogTypeSpinner(
    spinner: Spinner,
    context: Context,
    logTypes: ArrayList<LogType>,
    onLogTypeSelected: (LogType?) -> Unit
) {
    // map builds a new list of descriptions. Later changes to logTypes do not reach the adapter,
    // while position lookups still read logTypes.
    val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, logTypes.map { it.description })
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    spinner.adapter = adapter
    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Position p in the adapter is logTypes[p] because map keeps the order.
            onLogTypeSelected(logTypes[position])
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            onLogTypeSelected(null)
        }
    }
}

/**
 * Opens a time picker at the current time. The picked time of today is written to textView and
 * passed to onTimeSelected in milliseconds.
 */
fun showTimePicker(context: Context, textView: TextView, onTimeSelected: (Long) -> Unit) {
    // The calendar is read once when the dialog opens. It sets the picker's starting time and
    // keeps that day's date for the result. The last constructor argument, false, shows a 12-hour
    // clock.
    val calendar = Calendar.getInstance()
    TimePickerDialog(
        context,
        R.style.DialogPickerTheme,
        { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            // Seconds and milliseconds are zeroed so the result falls exactly on the picked
            // minute. Picking 2:30 PM gives that day at 14:30:00.000.
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            textView.text = calendar.timeInMillis.toFormattedTime()
            onTimeSelected(calendar.timeInMillis)
        },
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        false
    ).show()
}
