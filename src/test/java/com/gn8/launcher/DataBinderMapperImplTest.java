/*
 * Checks the data-binding mapper. Inflating each layout yields its BindingImpl class with the
 * matching root tag. getDataBinder checks the view's tag against the requested layout.
 * getLayoutId, convertBrIdToString and collectDependencies resolve as expected. Layout ids are
 * read from R.layout by name, so one loop covers all nine layouts.
 */
package com.gn8.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import launcher.launcher.note.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void inflateGivesEachLayoutItsBinding() throws Exception {
        String[] names = {"activity_prime_s20", "activity_prime_s20_item", "flip_widget_config_item",
                "flip_widget_config_layout", "flip_widget_item_edit_layout", "theme_select_item_layout",
                "theme_select_layout", "wallpaper_select_item_layout", "wallpaper_select_layout"};
        for (String name : names) {
            // Reads the static field by name; a name not in R.layout throws NoSuchFieldException.
            int id = R.layout.class.getField(name).getInt(null);
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), id, null, false);
            StringBuilder type = new StringBuilder("com.gn8.launcher.databinding.");
            // Capitalises each underscore-separated part, so theme_select_layout becomes
            // ThemeSelectLayout.
            for (String part : name.split("_")) {
                type.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(type + "BindingImpl", binding.getClass().getName());
            // The root carries the tag layout/<name>_0, which getDataBinder checks.
            assertEquals("layout/" + name + "_0", binding.getRoot().getTag());
        }
    }

    @Test
    public void badTagsThrowAndUnmappedLayoutsGiveNull() {
        View view = new View(context);
        int layout = R.layout.theme_select_layout;
        // An untagged view throws. A tag from another layout throws a message naming both layouts.
        // A layout outside this mapper gives null whatever the tag.
        assertEquals("view must have a tag",
                assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, layout)).getMessage());
        view.setTag("layout/theme_select_item_layout_0");
        assertEquals("The tag for theme_select_layout is invalid. Received: layout/theme_select_item_layout_0",
                assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, layout)).getMessage());
        assertNull(mapper.getDataBinder(null, view, R.layout.icon_layout_activity));
        view.setTag("layout/theme_select_layout_0");
        // The View array overload gives null for this layout even with a correct tag.
        assertNull(mapper.getDataBinder(null, new View[] {view}, layout));
    }

    @Test
    public void lookupsByTagAndBrIdAndDependencies() {
        assertEquals(R.layout.wallpaper_select_layout, mapper.getLayoutId("layout/wallpaper_select_layout_0"));
        // A null or unknown tag gives 0, not an exception.
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
        // Id 0 is _all and id 1 is icon_shape.
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertEquals("icon_shape", mapper.convertBrIdToString(1));
        List<DataBinderMapper> mappers = mapper.collectDependencies();
        // Nine distinct mapper classes are returned.
        assertEquals(9, mappers.stream().map(Object::getClass).distinct().count());
    }
}
