package alarm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.ui.binding.LayoutAlarmFragmentBinding
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.AlarmModel
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.ui.alarm.AlarmActivity

/**
 * The alert detail of AlarmActivity: the alert's level icon, its text and the place it is for.
 * The arguments are AlarmActivity's extras ("argumentsKey" = the AlarmModel, "location").
 */
class AlarmFragment : BaseFragment() {

    val binding by lazy { LayoutAlarmFragmentBinding.inflate(layoutInflater, null, false) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val alarm = arguments?.getParcelable<AlarmModel>("argumentsKey")
        if (alarm == null) {
            finishScreen()
            return
        }
        val location = arguments?.getParcelable<LocListBean>(AlarmActivity.locationExtra)
        // Same level icons as the alert notification: red, yellow, and orange for any other colour.
        val color = alarm.color.orEmpty()
        binding.ivResDrawable.setImageResource(
            when {
                color.contains("red") -> R.mipmap.icon_alarm_red
                color.contains("yellow") -> R.mipmap.icon_alarm_yellow
                else -> R.mipmap.icon_alarm_orange
            }
        )
        binding.mtvTitle.text = alarm.descriptionString
        binding.mtvLoc.text = location?.locationName
        // The alert carries no text beyond its title, so the description rows stay empty.
        binding.mtvDescription.visibility = View.GONE
        binding.mtvDescriptionContentList.visibility = View.GONE
    }
}
