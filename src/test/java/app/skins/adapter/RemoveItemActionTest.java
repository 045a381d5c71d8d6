/*
 * Checks RemoveItemAction on a two-row adapter, recording every observer notification and callback
 * in one list to prove their order. Removing row 1 and then row 0 shows the sequence: the action
 * removes the row, announces the removal, and rebinds the remaining rows from position 0. It calls
 * the on-empty callback only once the list is empty, and only then passes the item to the
 * favourite callback.
 */
package app.skins.adapter;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.cymevia.princessesskins.AppTestBase;
import com.cymevia.princessesskins.data.CollectionItemEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

public class RemoveItemActionTest extends AppTestBase {

    @Test
    public void removesTheBoundRowRebindsTheRestThenPassesTheItemOnAndReportsEmpty() {
        List<String> events = new ArrayList<>();
        // An array holder lets the favourite callback read the adapter it is being passed into.
        CollectionAdapter[] adapter = new CollectionAdapter[1];
        adapter[0] = new CollectionAdapter(true, item -> Unit.INSTANCE, item -> {
            events.add("favorite " + item.getId() + ", rows left " + adapter[0].items.size());
            return Unit.INSTANCE;
        }, () -> {
            events.add("empty");
            return Unit.INSTANCE;
        });
        adapter[0].registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                events.add("removed " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                events.add("changed " + positionStart + "+" + itemCount);
            }
        });
        CollectionItemEntity first = new CollectionItemEntity(1, "p1", "s1", true);
        CollectionItemEntity second = new CollectionItemEntity(4, "p4", "s4", true);
        adapter[0].items.addAll(Arrays.asList(first, second));

        new RemoveItemAction(adapter[0], 1).invoke(second);
        assertEquals(Arrays.asList(first), adapter[0].items);
        new RemoveItemAction(adapter[0], 0).invoke(first);
        // The events "changed 0+1" and "changed 0+0" show that the rebind covers every remaining
        // row from position 0. The "rows left" count in the favourite events is taken after the
        // removal.
        assertEquals(Arrays.asList("removed 1+1", "changed 0+1", "favorite 4, rows left 1",
                "removed 0+1", "changed 0+0", "empty", "favorite 1, rows left 0"), events);
    }
}
