package app.base

import androidx.fragment.app.Fragment

/**
 * The base of the app's fragments (the Hilt fragment bases extend it).
 */
abstract class BaseFragment : Fragment()
