package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import u4fa7u91cdu8868u73b0u4ebau7684u5185u5fc3u4e16u754c.u6c5fu5357u53efu91c7u83b2.u4e2du56fdu53e4u8bd7u8bcd.u83b2u53f6u4f55u7530u7530_2;

/**
 * rootView is the same object as the inherited itemView field.
 */
public class MessageViewHolder extends RecyclerView.ViewHolder {
    public View rootView;

    public MessageViewHolder(@u83b2u53f6u4f55u7530u7530_2 @u6c5fu5357u53efu91c7u83b2.u827au672fu6b4cu66f2u6240u5177u6709.i View itemView) {
        super(itemView);
        this.rootView = itemView;
    }

    public static class Placeholder {
    }
}
