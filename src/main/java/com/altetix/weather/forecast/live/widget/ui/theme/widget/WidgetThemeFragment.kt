/*
 * Shows a list of widget styles. On a tap, it starts that widget's configuration activity where
 * pinning is supported, or shows a WidgetTipDialog where it is not. A BroadcastReceiver for
 * ACTION_APP_ADD_WIDGET is registered with the activity in onCreate, unregistered in onDestroy,
 * and shows a success toast when that broadcast arrives. The view model and adapter are created in
 * onViewCreated and must exist before onActivityCreated subscribes the adapter to the view model's
 * widget types.
 */
package com.altetix.weather.forecast.live.widget.ui.theme.widget

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import com.altetix.weather.forecast.live.widget.R
import app.ui.binding.FragmentStylePagerBinding
import themes.DataInfoUpdateManager
import themes.WidgetThemeAdapter
import app.common.Fragments
import app.widget.ui.WidgetBean
import app.widget.ui.WidgetTipDialog
import app.widget.ui.WidgetViewModel

@AndroidEntryPoint
class WidgetThemeFragment : DataInfoUpdateManager() {

    companion object {

        /**
         * The broadcast action the receiver listens for. KEY_WIDGET_CLAZZ names the extra that
         * carries the chosen widget's class to its configuration activity.
         */
        val ACTION_ADD_WIDGET = "ACTION_APP_ADD_WIDGET"
        val KEY_WIDGET_CLAZZ = "KEY_WIDGET_CLAZZ"

    }

    lateinit var adapter: WidgetThemeAdapter
    lateinit var viewModel: WidgetViewModel

    /**
     * Inflated once and kept for the fragment's life, so onCreateView returns the same root view
     * each time it is called.
     */
    private val binding: FragmentStylePagerBinding by lazy {
        FragmentStylePagerBinding.inflate(layoutInflater, null, false)
    }

    private val addWidgetReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null && intent.action != null) {
                if (intent.action == ACTION_ADD_WIDGET) {
                    Toast.makeText(
                        this@WidgetThemeFragment.context,
                        R.string.str_success_ful, Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    fun registerAddWidgetReceiver() {
        try {
            val filter = IntentFilter(ACTION_ADD_WIDGET)
            // Registered on the activity rather than the fragment, so onDestroy must unregister it
            // from the activity. A failure here is printed, and the fragment carries on without
            // the toast.
            requireActivity().registerReceiver(addWidgetReceiver, filter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerAddWidgetReceiver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(WidgetViewModel::class.java)
        adapter = WidgetThemeAdapter()
        adapter.onItemClick = { itemModel ->
            if (canPinWidget()) {
                // canPinWidget is already false below API 26, so this check only satisfies the
                // @RequiresApi on addWidget.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    addWidget(itemModel)
                }
            } else {
                Fragments.INSTANCE.showDialog(
                    WidgetTipDialog::class.java,
                    this.parentFragmentManager, null, null, null
                )
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.widgetTypes.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

    }

    private fun canPinWidget(): Boolean {
        return isPinSupported()
    }

    private fun isPinSupported(): Boolean {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                val myAppWidgetManager =
                    requireContext().getSystemService(AppWidgetManager::class.java)
                // Any exception while getting the manager, including a null manager under !!,
                // falls through to false.
                return myAppWidgetManager!!.isRequestPinAppWidgetSupported
            }
        } catch (exception: Exception) {
        }
        return false
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun addWidget(itemModel: WidgetBean) {
        val myAppWidgetProvider = context?.let {
            ComponentName(it, itemModel.clazz)
        }
        // The ComponentName serves only as a check for a missing context; the widget class itself
        // travels in the extra.
        if (isPinSupported() && myAppWidgetProvider != null) {
            val myIntent = Intent(context, itemModel.configClazz)
            myIntent.action = AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
            myIntent.putExtra(KEY_WIDGET_CLAZZ, itemModel.clazz)
            startActivity(myIntent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            activity?.unregisterReceiver(addWidgetReceiver)
        } catch (e: Exception) {
        }
    }

}
