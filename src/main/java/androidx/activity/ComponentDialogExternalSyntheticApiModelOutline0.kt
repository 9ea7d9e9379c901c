/*
 * Exposes single platform calls (constructors, casts, a property read, a setter and a forwarding
 * call) as Java-callable static methods on one object. Each method forwards its arguments
 * unchanged and returns the platform result directly. The methods share no state and need no call
 * order.
 */
package androidx.activity

import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ThemedSpinnerAdapter
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.coordinatorlayout.widget.CoordinatorLayout

// Static wrappers around newer platform API calls.
object ComponentDialogExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun newJobWorkItem(intent: Intent?): JobWorkItem {
        return JobWorkItem(intent)
    }

    @JvmStatic
    fun newShortcutInfoBuilder(context: Context?, id: String?): ShortcutInfo.Builder {
        return ShortcutInfo.Builder(context, id)
    }

    @JvmStatic
    fun asThemedSpinnerAdapter(obj: Any?): ThemedSpinnerAdapter? {
        // Null passes through as null; a non-null object of another type throws ClassCastException
        // rather than returning null.
        return obj as ThemedSpinnerAdapter?
    }

    @JvmStatic
    fun asOnBackInvokedCallback(obj: Any?): OnBackInvokedCallback? {
        return obj as OnBackInvokedCallback?
    }

    @JvmStatic
    fun getOnBackInvokedDispatcher(componentDialog: ComponentDialog): OnBackInvokedDispatcher {
        // The property syntax calls the dialog's getOnBackInvokedDispatcher() getter.
        return componentDialog.onBackInvokedDispatcher
    }

    @JvmStatic
    fun noOp() {
    }

    @JvmStatic
    fun setColorMode(configuration: Configuration, colorMode: Int) {
        // Mutates the caller's Configuration in place; nothing is returned.
        configuration.colorMode = colorMode
    }

    @JvmStatic
    fun saveAttributeDataForStyleable(
        coordinatorLayout: CoordinatorLayout,
        context: Context,
        styleable: IntArray,
        attrs: AttributeSet?,
        typedArray: TypedArray,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // All six arguments are passed through in the same order.
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, defStyleRes)
    }

    @JvmStatic
    fun isThemedSpinnerAdapter(obj: Any?): Boolean {
        // Unlike the cast in asThemedSpinnerAdapter, null yields false here instead of null.
        return obj is ThemedSpinnerAdapter
    }
}
