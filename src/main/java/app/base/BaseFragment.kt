package app.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The base of the app's fragments (the Hilt fragment bases extend it).
 */
abstract class BaseFragment : Fragment(), BackPressHandler {

    /** True when this fragment consumed the back press; the host activity asks the visible ones. */
    open fun handleBack(): Boolean = false

    override fun handleBackPress(): Boolean = handleBack()

    /** The host activity when it is an AppCompatActivity; null while detached. */
    fun appCompatActivity(): AppCompatActivity? = activity as? AppCompatActivity

    /** Closes the host screen, e.g. when a fragment is opened without its required argument. */
    fun finishScreen() {
        activity?.finish()
    }
}
