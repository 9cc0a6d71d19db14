/*
 * Shows device names in a RecyclerView, one item_device row each, and hands the tapped row's name
 * to the Listener given at construction. The list lives in the public devices field, which starts
 * null; rows appear only for the list set there.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import backupandroid.trustboxbackup.com.R;

/**
 * Lists the account's device names; a tap reports the device to the listener.
 */
public final class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.DeviceHolder> {
    public final Listener listener;
    public List<String> devices;

    public DevicesAdapter(Listener listener) {
        this.listener = listener;
    }

    @Override
    public DeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false);
        return new DeviceHolder(view);
    }

    @Override
    public void onBindViewHolder(DeviceHolder holder, int position) {
        // Reached only with devices set, since getItemCount gives 0 rows for a null list.
        String deviceName = devices.get(position);
        holder.name.setText(deviceName);
        // The click handler captures the name bound now; rebinding the holder replaces it.
        holder.itemView.setOnClickListener(v -> listener.onDeviceClick(deviceName));
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    public interface Listener {
        void onDeviceClick(String deviceName);
    }

    public static final class DeviceHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public DeviceHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.device_name);
        }
    }
}
