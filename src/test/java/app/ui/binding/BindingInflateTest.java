package app.ui.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import com.altetix.weather.forecast.live.widget.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

/**
 * Every view binding of the build inflates its own layout through its own inflate(): the layout
 * exists, holds each view that bind() looks up with the type it casts to, and every resource the
 * layout names resolves. A layout that loses a view or a resource fails here.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingInflateTest {

    @Parameters(name = "{0}")
    public static Collection<Object[]> bindings() throws Exception {
        // The compiled bindings, wherever the class path holds the package (the main classes).
        TreeSet<String> names = new TreeSet<>();
        for (URL folder : Collections.list(BindingInflateTest.class.getClassLoader().getResources("app/ui/binding"))) {
            names.addAll(Arrays.asList(Objects.requireNonNull(new File(folder.toURI()).list())));
        }
        List<Object[]> bindings = new ArrayList<>();
        for (String name : names) {
            if (name.endsWith(".class") && !name.contains("$")) {
                Class<?> type = Class.forName("app.ui.binding." + name.replace(".class", ""));
                if (ViewBinding.class.isAssignableFrom(type)) {
                    bindings.add(new Object[] {type.getSimpleName(), type});
                }
            }
        }
        if (bindings.isEmpty()) {
            throw new IllegalStateException("no view binding on the class path");
        }
        return bindings;
    }

    private final Class<?> type;

    public BindingInflateTest(String name, Class<?> type) {
        this.type = type;
    }

    @Test
    public void inflatesWithEveryView() throws Exception {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                R.style.Theme_MaterialComponents_DayNight_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);

        ViewBinding binding;
        try {
            try {
                Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
            } catch (NoSuchMethodException mergeLayout) {
                // A <merge> layout: its views go straight into the parent.
                Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                binding = (ViewBinding) inflate.invoke(null, inflater, parent);
                assertSame(parent, binding.getRoot());
            }
        } catch (InvocationTargetException e) {
            // The inflater's or bind()'s own error, e.g. "Missing required view with ID: ...".
            throw (Exception) e.getCause();
        }

        assertNotNull(binding.getRoot());
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                assertNotNull(field.getName(), field.get(binding));
            }
        }
    }
}
