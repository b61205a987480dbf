/*
 * Checks two rules. ObserverRegistry takes one observer per source and only passes a source's
 * values on while the registry itself is observed. ObserverHolder must have its observer cleared
 * with null before it accepts another one.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ObserverRegistryTest {

    @Test
    public void aSourceTakesOneObserverAndPassesItsValuesWhileActive() {
        ObserverRegistry registry = new ObserverRegistry();
        ObservableBase source = new ObservableBase();
        List<Object> seen = new ArrayList<>();
        Observer observer = seen::add;
        registry.addSource(source, observer);
        // Adding the same source with the same observer again is accepted. A different observer
        // for that source throws IllegalArgumentException.
        registry.addSource(source, observer);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> registry.addSource(source, value -> { }));
        assertEquals("This source was already added with the different observer", e.getMessage());

        // "before" is set while the registry has no observer. It still arrives once observeForever
        // makes the registry active, ahead of "x".
        source.setValue("before");
        registry.observeForever(value -> { });
        source.setValue("x");
        assertEquals(List.of("before", "x"), seen);
    }

    @Test
    public void anObserverHolderMustBeClearedBeforeANewObserver() {
        // The anonymous holder only needs getTextProvider.
        ObserverHolder holder = new ObserverHolder() {
            @Override
            public TextProvider getTextProvider() {
                return null;
            }
        };
        holder.attachObserver(new ChangeObserver() { });
        assertThrows(IllegalStateException.class, () -> holder.attachObserver(new ChangeObserver() { }));
        // Attaching null clears the current observer, so the next attach succeeds.
        holder.attachObserver(null);
        holder.attachObserver(new ChangeObserver() { });
    }
}
