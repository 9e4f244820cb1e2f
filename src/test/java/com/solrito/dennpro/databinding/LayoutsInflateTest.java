package com.solrito.dennpro.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;

import com.solrito.dennpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every layout of the app's data-binding mapper inflates through DataBindingUtil into its own
 * BindingImpl with every public view field set. Failures are gathered per layout and reported
 * together. The mapper is read reflectively so that this test compiles before all bindings do.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithAllViewsSet() throws Exception {
        Map<String, Integer> layouts = mappedLayouts();

        // A FragmentActivity's inflater resolves <fragment> tags (the nav hosts). The app's own
        // destination fragments must exist but are replaced by empty ones: they need their real
        // host activity, and their layouts are checked here on their own.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                Class<? extends Fragment> c = loadFragmentClass(classLoader, className);
                return c.getName().startsWith("com.solrito.dennpro.") ? new Fragment() : super.instantiate(classLoader, className);
            }
        });
        ContextThemeWrapper context = new ContextThemeWrapper(activity, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);

        List<String> failures = new ArrayList<>();
        if (layouts.size() != 48) {
            failures.add("the mapper lists " + layouts.size() + " layouts, not 48");
        }
        for (Map.Entry<String, Integer> layout : layouts.entrySet()) {
            String name = layout.getKey();
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getValue(), new FrameLayout(context), false);
                String expected = bindingName(name) + "Impl";
                if (binding == null || !binding.getClass().getSimpleName().equals(expected)) {
                    failures.add(name + ": expected " + expected + ", got " + (binding == null ? null : binding.getClass().getSimpleName()));
                    continue;
                }
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (!Modifier.isPublic(f.getModifiers()) || !View.class.isAssignableFrom(f.getType())) {
                            continue;
                        }
                        View view = (View) f.get(binding);
                        if (view == null) {
                            failures.add(name + ": field " + f.getName() + " is null");
                        } else if (view.getId() != View.NO_ID && !camel(context.getResources().getResourceEntryName(view.getId())).equals(f.getName())) {
                            failures.add(name + ": field " + f.getName() + " holds the view with id " + context.getResources().getResourceEntryName(view.getId()));
                        }
                    }
                }
            } catch (Throwable t) {
                failures.add(name + ": " + t);
            }
        }
        assertTrue("Layouts failing:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** Layout name to R.layout id, from the mapper's tag table ("layout/<name>_0"). */
    @SuppressWarnings("unchecked")
    private static Map<String, Integer> mappedLayouts() throws Exception {
        Field keys = Class.forName("com.solrito.dennpro.DataBinderMapperImpl$InnerLayoutIdLookup").getDeclaredField("sKeys");
        keys.setAccessible(true);
        Map<String, Integer> layouts = new TreeMap<>();
        for (Map.Entry<String, Integer> e : ((Map<String, Integer>) keys.get(null)).entrySet()) {
            layouts.put(e.getKey().substring("layout/".length(), e.getKey().length() - 2), e.getValue());
        }
        return layouts;
    }

    private static String bindingName(String layout) {
        String c = camel(layout);
        return Character.toUpperCase(c.charAt(0)) + c.substring(1) + "Binding";
    }

    /** "icon_left" to "iconLeft", as data binding names a field after its view's id. */
    private static String camel(String name) {
        StringBuilder sb = new StringBuilder();
        for (String part : name.split("_")) {
            sb.append(sb.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        return sb.toString();
    }
}
