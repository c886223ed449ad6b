// Stand-in for the B4A PreferenceActivity library: the settings screen (an Android
// PreferenceActivity built from PreferenceScreenWrapper) over the default SharedPreferences.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import java.util.ArrayList;
import java.util.function.Function;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("deprecation")
public class preferenceactivity extends android.preference.PreferenceActivity {
	private static PreferenceScreenWrapper screen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceScreen ps = getPreferenceManager().createPreferenceScreen(this);
		ps.setTitle(screen.title);
		ps.setSummary(screen.summary);
		setPreferenceScreen(ps);
		for (PreferenceCategoryWrapper c : screen.categories) {
			PreferenceCategory pc = new PreferenceCategory(this);
			pc.setTitle(c.title);
			ps.addPreference(pc);
			for (Item item : c.items) {
				Preference p = item.factory.apply(this);
				p.setKey(item.key);
				p.setTitle(item.title);
				p.setSummary(item.summary);
				p.setDefaultValue(item.defaultValue);
				pc.addPreference(p);
			}
		}
	}

	private static class Item {
		String key, title, summary;
		Object defaultValue;
		Function<Context, Preference> factory;
	}

	public static class PreferenceManager {
		private static SharedPreferences prefs() {
			return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
		}

		@SuppressWarnings("unchecked")
		public Map GetAll() {
			Map m = new Map();
			m.setObject((java.util.Map<Object, Object>) (java.util.Map<?, ?>) new java.util.HashMap<String, Object>(prefs().getAll()));
			return m;
		}

		public String GetString(String key) {
			return prefs().getString(key, "");
		}

		public boolean GetBoolean(String key) {
			return prefs().getBoolean(key, false);
		}

		public void SetString(String key, String value) {
			prefs().edit().putString(key, value).commit();
		}

		public void SetBoolean(String key, boolean value) {
			prefs().edit().putBoolean(key, value).commit();
		}
	}

	public static class PreferenceScreenWrapper {
		String title, summary;
		final ArrayList<PreferenceCategoryWrapper> categories = new ArrayList<PreferenceCategoryWrapper>();

		public void Initialize(String title, String summary) {
			this.title = title;
			this.summary = summary;
			categories.clear();
		}

		public void AddPreferenceCategory(PreferenceCategoryWrapper category) {
			categories.add(category);
		}

		/** The intent that shows this screen. */
		public Intent CreateIntent() {
			screen = this;
			return new Intent(BA.applicationContext, preferenceactivity.class);
		}
	}

	public static class PreferenceCategoryWrapper {
		String title;
		final ArrayList<Item> items = new ArrayList<Item>();

		public void Initialize(String title) {
			this.title = title;
		}

		private void add(String key, String title, String summary, Object defaultValue, Function<Context, Preference> factory) {
			Item i = new Item();
			i.key = key;
			i.title = title;
			i.summary = summary;
			i.defaultValue = defaultValue;
			i.factory = factory;
			items.add(i);
		}

		public void AddList(String key, String title, String summary, String defaultValue, List values) {
			final CharSequence[] entries = values.getObject().toArray(new CharSequence[0]);
			add(key, title, summary, defaultValue, c -> {
				ListPreference p = new ListPreference(c);
				p.setEntries(entries);
				p.setEntryValues(entries);
				return p;
			});
		}

		public void AddCheckBox(String key, String title, String summary, boolean defaultValue) {
			add(key, title, summary, defaultValue, CheckBoxPreference::new);
		}

		public void AddEditText(String key, String title, String summary, String defaultValue) {
			add(key, title, summary, defaultValue, EditTextPreference::new);
		}
	}
}
