package app.map

import androidx.fragment.app.DialogFragment

/**
 * The base of the map package's dialog fragments (HiltActivityBase, the base of VipFeatureDialog).
 */
abstract class BaseMapFragment : DialogFragment()
