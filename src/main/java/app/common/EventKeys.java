/*
 * Holds fixed string constants: event-style names that share an FE_ prefix, a "type" key, and, in
 * the nested WidgetKeys, widget name and label strings. Each interface exposes a HOLDER object
 * whose class repeats every constant. The same strings can therefore be reached both as interface
 * fields and through the holder class. The two copies are separate declarations, so they must be
 * edited together to stay equal. Nothing here holds mutable state.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

/**
 * Fields declared in an interface are implicitly public, static and final. As compile-time String
 * constants they are copied into the code that reads them, so a changed value only reaches callers
 * that are recompiled.
 */
public interface EventKeys {


	/**
	 * Theme names. Each value is the field name with an FE_ prefix, which is the pattern most
	 * fields here follow.
	 */
	@NotNull
	public static final String NOTIFY_THEME = "FE_NOTIFY_THEME";
	@NotNull
	public static final String NOTIFY_APPLY_THEME = "FE_NOTIFY_APPLY_THEME";
	@NotNull
	public static final String SHOW_THEME_ACTIVITY = "FE_SHOW_THEME_ACTIVITY";

	/**
	 * Any code that compares against these strings must use the value, not the field name, because
	 * the value is the text that is actually passed around.
	 */
	@NotNull
	public static final String MAIN_APP = "FE_MAIN_APP";
	@NotNull
	public static final String MAIN_ENTER_MAIN = "FE_MAIN_ENTER_MAIN";
	@NotNull
	public static final String MAIN_SPLASH_TO_MAIN = "FE_MAIN_SPLASH_TO_MAIN";
	@NotNull
	public static final String MAIN_WIDGET_TO_MAIN = "FE_MAIN_WIDGET_TO_MAIN";
	@NotNull
	public static final String MAIN_NOTI_TO_MAIN = "FE_MAIN_NOTI_TO_MAIN";
	@NotNull
	public static final String MAIN_PUSH_NOTI_TO_MAIN = "FE_MAIN_PUSH_NOTI_TO_MAIN";

	@NotNull
	public static final String MAIN_ALARM_TO_MAIN = "FE_MAIN_ALARM_TO_MAIN";
	/**
	 * The value reads BREIF while the field name reads BRIEF, so anything that matches by value
	 * must use that exact spelling.
	 */
	@NotNull
	public static final String MAIN_BRIEF_TO_MAIN = "FE_MAIN_BREIF_TO_MAIN";

	@NotNull
	public static final String ALARM_SHOW_ALARM = "FE_ALARM_SHOW_ALARM";
	@NotNull
	public static final String BRIEF_REQUEST_BRIEF = "FE_BRIEF_REQUEST_BRIEF";
	@NotNull
	public static final String BRIEF_HIGH_V = "FE_BRIEF_HIGH_V";
	@NotNull
	public static final String BRIEF_LOW_V = "FE_BRIEF_LOW_V";
	@NotNull
	public static final String BRIEF_CLOSE = "FE_BRIEF_CLOSE";
	/**
	 * Map-screen names: one for entering, plus three ADD_LOC variants ending in OK, FAILED and
	 * MOVE.
	 */
	@NotNull
	public static final String MAP_ENTER = "FE_MAP_ENTER";
	@NotNull
	public static final String MAP_ADD_LOC_OK = "FE_MAP_ADD_LOC_OK";
	@NotNull
	public static final String MAP_ADD_LOC_FAILED = "FE_MAP_ADD_LOC_FAILED";
	@NotNull
	public static final String MAP_ADD_LOC_MOVE = "FE_MAP_ADD_LOC_MOVE";

	@NotNull
	public static final String NOTIFY_OPEN_ONGOING = "FE_NOTIFY_OPEN_ONGOING";
	@NotNull
	public static final String NOTIFY_CLOSE_ONGOING = "FE_NOTIFY_CLOSE_ONGOING";
	@NotNull
	public static final String NOTIFY_PUSH = "FE_NOTIFY_PUSH";

	/**
	 * Location names. LOCATION_IP_FAIL is the only one that uses the longer LOCATION_ prefix, in
	 * both its field name and its value.
	 */
	@NotNull
	public static final String LOC_TYPE = "FE_LOC_TYPE";
	@NotNull
	public static final String LOC_SUCCESS = "FE_LOC_SUCCESS";
	@NotNull
	public static final String LOC_FAIL = "FE_LOC_FAIL";
	@NotNull
	public static final String LOC_FAIL_NET = "FE_LOC_FAIL_NET";
	@NotNull
	public static final String LOC_T_FAIL = "FE_LOC_T_FAIL";
	@NotNull
	public static final String LOC_SDK_FAIL = "FE_LOC_SDK_FAIL";
	@NotNull
	public static final String LOCATION_IP_FAIL = "FE_LOCATION_IP_FAIL";
	@NotNull
	public static final String LOC_ADD_LOC = "FE_LOC_ADD_LOC";

	/**
	 * These three widget names keep the FE_ prefix like the names above.
	 */
	@NotNull
	public static final String ADD_WIDGET = "FE_ADD_WIDGET";
	@NotNull
	public static final String REMOVE_WIDGET = "FE_REMOVE_WIDGET";
	@NotNull
	public static final String APP_WIDGET = "FE_APP_WIDGET";

	/**
	 * TYPE_KEY is the only field here without the FE_ prefix; its value is the bare word type.
	 */
	@NotNull
	public static final String TYPE_KEY = "type";
	/**
	 * The widget numbers are declared in the order one, two, three, eight, six, nine, seven, four,
	 * and there is no five. Don't rely on declaration order or on a contiguous range.
	 */
	@NotNull
	public static final String WIDGET_ONE = "FE_WIDGET_ONE";
	@NotNull
	public static final String WIDGET_TWO = "FE_WIDGET_TWO";
	@NotNull
	public static final String WIDGET_THREE = "FE_WIDGET_THREE";
	@NotNull
	public static final String WIDGET_EIGHT = "FE_WIDGET_EIGHT";
	@NotNull
	public static final String WIDGET_SIX = "FE_WIDGET_SIX";
	@NotNull
	public static final String WIDGET_NINE = "FE_WIDGET_NINE";
	@NotNull
	public static final String WIDGET_SEVEN = "FE_WIDGET_SEVEN";
	@NotNull
	public static final String WIDGET_FOUR = "FE_WIDGET_FOUR";
	@NotNull
	public static final String WIDGET_OPEN_PREVIEW = "FE_WIDGET_OPEN_PREVIEW";

	@NotNull
	public static final String WIDGET_ADD_APP = "FE_WIDGET_ADD_APP";


	/**
	 * Reading HOLDER initialises EventKeysHolder and returns its shared INSTANCE.
	 */
	@NotNull
	public static final EventKeysHolder HOLDER = EventKeysHolder.INSTANCE;

	/**
	 * A member class of an interface is implicitly public and static. This one repeats the
	 * enclosing interface's constants in the same order and with the same values.
	 */
	final class EventKeysHolder {

		@NotNull
		public static final String NOTIFY_THEME = "FE_NOTIFY_THEME";
		@NotNull
		public static final String NOTIFY_APPLY_THEME = "FE_NOTIFY_APPLY_THEME";
		@NotNull
		public static final String SHOW_THEME_ACTIVITY = "FE_SHOW_THEME_ACTIVITY";

		@NotNull
		public static final String MAIN_APP = "FE_MAIN_APP";
		@NotNull
		public static final String MAIN_ENTER_MAIN = "FE_MAIN_ENTER_MAIN";
		@NotNull
		public static final String MAIN_SPLASH_TO_MAIN = "FE_MAIN_SPLASH_TO_MAIN";
		@NotNull
		public static final String MAIN_WIDGET_TO_MAIN = "FE_MAIN_WIDGET_TO_MAIN";
		@NotNull
		public static final String MAIN_NOTI_TO_MAIN = "FE_MAIN_NOTI_TO_MAIN";
		@NotNull
		public static final String MAIN_PUSH_NOTI_TO_MAIN = "FE_MAIN_PUSH_NOTI_TO_MAIN";

		@NotNull
		public static final String MAIN_ALARM_TO_MAIN = "FE_MAIN_ALARM_TO_MAIN";
		@NotNull
		public static final String MAIN_BRIEF_TO_MAIN = "FE_MAIN_BREIF_TO_MAIN";

		@NotNull
		public static final String ALARM_SHOW_ALARM = "FE_ALARM_SHOW_ALARM";
		@NotNull
		public static final String BRIEF_REQUEST_BRIEF = "FE_BRIEF_REQUEST_BRIEF";
		@NotNull
		public static final String BRIEF_HIGH_V = "FE_BRIEF_HIGH_V";
		@NotNull
		public static final String BRIEF_LOW_V = "FE_BRIEF_LOW_V";
		@NotNull
		public static final String BRIEF_CLOSE = "FE_BRIEF_CLOSE";
		@NotNull
		public static final String MAP_ENTER = "FE_MAP_ENTER";
		@NotNull
		public static final String MAP_ADD_LOC_OK = "FE_MAP_ADD_LOC_OK";
		@NotNull
		public static final String MAP_ADD_LOC_FAILED = "FE_MAP_ADD_LOC_FAILED";
		@NotNull
		public static final String MAP_ADD_LOC_MOVE = "FE_MAP_ADD_LOC_MOVE";

		@NotNull
		public static final String NOTIFY_OPEN_ONGOING = "FE_NOTIFY_OPEN_ONGOING";
		@NotNull
		public static final String NOTIFY_CLOSE_ONGOING = "FE_NOTIFY_CLOSE_ONGOING";
		@NotNull
		public static final String NOTIFY_PUSH = "FE_NOTIFY_PUSH";

		@NotNull
		public static final String LOC_TYPE = "FE_LOC_TYPE";
		@NotNull
		public static final String LOC_SUCCESS = "FE_LOC_SUCCESS";
		@NotNull
		public static final String LOC_FAIL = "FE_LOC_FAIL";
		@NotNull
		public static final String LOC_FAIL_NET = "FE_LOC_FAIL_NET";
		@NotNull
		public static final String LOC_T_FAIL = "FE_LOC_T_FAIL";
		@NotNull
		public static final String LOC_SDK_FAIL = "FE_LOC_SDK_FAIL";
		@NotNull
		public static final String LOCATION_IP_FAIL = "FE_LOCATION_IP_FAIL";
		@NotNull
		public static final String LOC_ADD_LOC = "FE_LOC_ADD_LOC";

		@NotNull
		public static final String ADD_WIDGET = "FE_ADD_WIDGET";
		@NotNull
		public static final String REMOVE_WIDGET = "FE_REMOVE_WIDGET";
		@NotNull
		public static final String APP_WIDGET = "FE_APP_WIDGET";

		@NotNull
		public static final String TYPE_KEY = "type";
		@NotNull
		public static final String WIDGET_ONE = "FE_WIDGET_ONE";
		@NotNull
		public static final String WIDGET_TWO = "FE_WIDGET_TWO";
		@NotNull
		public static final String WIDGET_THREE = "FE_WIDGET_THREE";
		@NotNull
		public static final String WIDGET_EIGHT = "FE_WIDGET_EIGHT";
		@NotNull
		public static final String WIDGET_SIX = "FE_WIDGET_SIX";
		@NotNull
		public static final String WIDGET_NINE = "FE_WIDGET_NINE";
		@NotNull
		public static final String WIDGET_SEVEN = "FE_WIDGET_SEVEN";
		@NotNull
		public static final String WIDGET_FOUR = "FE_WIDGET_FOUR";
		@NotNull
		public static final String WIDGET_OPEN_PREVIEW = "FE_WIDGET_OPEN_PREVIEW";

		@NotNull
		public static final String WIDGET_ADD_APP = "FE_WIDGET_ADD_APP";
		/**
		 * Created when the class is first initialised. The public constructor below still lets
		 * other code create more instances, which carry no state because every field is static.
		 */
		public static final EventKeysHolder INSTANCE = new EventKeysHolder();

		public EventKeysHolder() {
		}
	}


	/**
	 * A nested interface, implicitly public and static, for widget labels. Its values use mixed
	 * case and underscores rather than the FE_ pattern.
	 */
	interface WidgetKeys {
		@NotNull
		public static final String ADD_WIDGET_NAME = "AddWidget";

		@NotNull
		public static final String REMOVE_WIDGET_NAME = "RemoveWidget";

		@NotNull
		public static final String WIDGET_ABOUT = "WidgetAbout";

		/**
		 * The value AddwidgetType has a lower-case w, unlike AddWidget above, so any match by
		 * value must use that exact case.
		 */
		@NotNull
		public static final String ADD_WIDGET_TYPE = "AddwidgetType";

		/**
		 * The digits after the underscore (21, 42 and 41) are part of each string and are what
		 * tell CLASSIC_21, CLASSIC_42 and CLASSIC_41 apart.
		 */
		@NotNull
		public static final String CLASSIC_21 = "classic_21";

		@NotNull
		public static final String CLASSIC_42 = "classic_42";

		@NotNull
		public static final String CLASSIC_41 = "classic_41";

		@NotNull
		public static final String NORMAL_42 = "normal_42";

		@NotNull
		public static final String CLOCK_42 = "clock_42";

		/**
		 * The value of APOLLO is appollo, with a double p, so any match must use the value as
		 * written.
		 */
		@NotNull
		public static final String APOLLO = "appollo";

		@NotNull
		public static final String CHART = "chart";

		@NotNull
		public static final String WIDGET_DAILY = "widget_daily";

		@NotNull
		public static final String WIDGET_TRANSPARENT_DAILY = "widget_transparent_daily";

		/**
		 * Reading HOLDER initialises WidgetKeysHolder and yields its shared INSTANCE, the same way
		 * the outer interface's HOLDER does.
		 */
		@NotNull
		public static final WidgetKeysHolder HOLDER = WidgetKeysHolder.INSTANCE;

		/**
		 * Repeats each WidgetKeys constant with the same value. The two lists are independent
		 * declarations.
		 */
		final class WidgetKeysHolder {

			@NotNull
			public static final String ADD_WIDGET_NAME = "AddWidget";

			@NotNull
			public static final String REMOVE_WIDGET_NAME = "RemoveWidget";

			@NotNull
			public static final String WIDGET_ABOUT = "WidgetAbout";

			@NotNull
			public static final String ADD_WIDGET_TYPE = "AddwidgetType";

			@NotNull
			public static final String CLASSIC_21 = "classic_21";

			@NotNull
			public static final String CLASSIC_42 = "classic_42";

			@NotNull
			public static final String CLASSIC_41 = "classic_41";

			@NotNull
			public static final String NORMAL_42 = "normal_42";

			@NotNull
			public static final String CLOCK_42 = "clock_42";

			@NotNull
			public static final String APOLLO = "appollo";

			@NotNull
			public static final String CHART = "chart";

			@NotNull
			public static final String WIDGET_DAILY = "widget_daily";

			@NotNull
			public static final String WIDGET_TRANSPARENT_DAILY = "widget_transparent_daily";
			/**
			 * Like EventKeysHolder.INSTANCE, this is created when the class is initialised and
			 * holds no state, because all fields are static.
			 */
			public static final WidgetKeysHolder INSTANCE = new WidgetKeysHolder();

			public WidgetKeysHolder() {
			}
		}
	}
}
