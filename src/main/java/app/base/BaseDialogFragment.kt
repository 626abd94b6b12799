package app.base

/**
 * The base of the radar map's tab fragments (their Hilt bases extend it); the tabs are shown in
 * the map screen's container as plain fragments.
 */
abstract class BaseDialogFragment : BaseFragment()
