package com.talneria.smartvpn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talneria.smartvpn.model.ServerConfig;
import com.talneria.smartvpn.util.AdsHelper;
import com.simontok.maxtube.simontoxapp.simontokoffline.simontokjalantikus.vpn.R;

import java.util.List;

public class ServerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ServerConfig> items;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    // Turns a two-letter country code into the matching regional indicator flag
    private static String countryCodeToFlag(String countryCode) {
        if (countryCode.length() < 1) {
            return "";
        }
        int firstLetter = (Character.codePointAt(countryCode, 0) - 65) + 127462;
        return new String(Character.toChars(firstLetter)) + new String(Character.toChars((Character.codePointAt(countryCode, 1) - 65) + 127462));
    }

    public ServerListAdapter(Context context, List<ServerConfig> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServerViewHolder(this.inflater.inflate(R.layout.server_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ServerViewHolder holder = (ServerViewHolder) viewHolder;
        holder.countryName.setText(countryCodeToFlag(this.items.get(position).getCountryCode()) + " " + this.items.get(position).getCountryName());
        holder.protocol.setText(this.items.get(position).getProtocol().toUpperCase());
        holder.ipAddress.setText(this.context.getString(R.string.format_ip_address, this.items.get(position).getIpAddress(), this.items.get(position).getPort()));
        holder.speed.setText(this.context.getString(R.string.format_speed, AdsHelper.formatBytes(this.items.get(position).getSpeed(), true)));
        holder.ping.setText(this.context.getString(R.string.format_ping, this.items.get(position).getPing()));
        holder.status.setText("■");
        if (this.items.get(position).getQuality() == 0) {
            holder.status.setTextColor(Color.DKGRAY);
            holder.qualityIcon.setBackgroundResource(R.drawable.ic_signal_inactive);
        } else if (this.items.get(position).getQuality() == 4) {
            holder.status.setTextColor(this.context.getResources().getColor(android.R.color.holo_green_dark));
            holder.qualityIcon.setBackgroundResource(R.drawable.ic_signal_excellent);
        } else if (this.items.get(position).getQuality() == 3) {
            holder.status.setTextColor(this.context.getResources().getColor(android.R.color.holo_green_dark));
            holder.qualityIcon.setBackgroundResource(R.drawable.ic_signal_good);
        } else if (this.items.get(position).getQuality() == 1) {
            holder.status.setTextColor(Color.RED);
            holder.qualityIcon.setBackgroundResource(R.drawable.ic_signal_bad);
        } else {
            holder.status.setTextColor(Color.parseColor("#FFBF00"));
            holder.qualityIcon.setBackgroundResource(R.drawable.ic_signal_medium);
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private class ServerViewHolder extends RecyclerView.ViewHolder {
        TextView countryName;
        ImageView qualityIcon;
        TextView ipAddress;
        TextView ping;
        TextView speed;
        TextView status;
        TextView protocol;
        View rootView;

        ServerViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.countryName = (TextView) itemView.findViewById(R.id.tv_country_name);
            this.protocol = (TextView) itemView.findViewById(R.id.tv_protocol);
            this.ipAddress = (TextView) itemView.findViewById(R.id.tv_ip_address);
            this.speed = (TextView) itemView.findViewById(R.id.tv_speed);
            this.ping = (TextView) itemView.findViewById(R.id.tv_ping);
            this.status = (TextView) itemView.findViewById(R.id.tv_status);
            this.qualityIcon = (ImageView) itemView.findViewById(R.id.imgQuality);
        }
    }
}
