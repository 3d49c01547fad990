/*
 * Holds one message row for MessageAdapter and keeps the row's root view in rootView; Placeholder
 * is an empty nested class.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.NonNull;

public class MessageViewHolder extends RecyclerView.ViewHolder {
    public View rootView;

    public MessageViewHolder(@NotNull @NonNull View itemView) {
        super(itemView);
        this.rootView = itemView;
    }

    public static class Placeholder {
    }
}
