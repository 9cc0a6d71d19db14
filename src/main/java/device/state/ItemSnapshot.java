package device.state;

import java.util.List;

import auth.AuthResultCode;
import kotlin.collections.EmptyList;

public final class ItemSnapshot {
    public final List<DeviceEvent> items;
    public AuthResultCode state;

    public ItemSnapshot() {
        // The default snapshot uses EmptyList.INSTANCE as its items and has no state.
        this(EmptyList.INSTANCE, null, null, null);
    }

    public ItemSnapshot(List<? extends DeviceEvent> items, Integer page, AuthResultCode state, Integer pageCount) {
        // The same list is cast, not copied, so changes made to it through either reference show
        // in both.
        this.items = (List<DeviceEvent>)items;
        this.state = state;
    }
}
