/*
 * Feeds a list of Tencent IM V2TIMMessage objects to a RecyclerView. The adapter keeps the
 * caller's list itself rather than a copy. Its mutators change that list and then send the
 * matching RecyclerView notification. Each row's view type is the message's element type, and
 * every row gets a blank View inside a MessageViewHolder, with nothing bound to it.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.NonNull;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context                context;
    private List<V2TIMMessage>     messages;

    public static final int VIEW_TYPE_FOOTER = 7;
    public static final int VIEW_TYPE_EMOJI = 6;
    public static final int VIEW_TYPE_IMAGE_SELF = 5;
    public static final int VIEW_TYPE_LOCATION = 4;
    public static final int VIEW_TYPE_TEXT_SELF = 3;
    public static final int VIEW_TYPE_VIDEO_SELF = 2;
    public static final int VIEW_TYPE_TIP = 1;
    public static final int VIEW_TYPE_CUSTOM = 275;
    public static final int VIEW_TYPE_GIFT_SELF = 274;
    public static final int VIEW_TYPE_VIDEO = 273;
    public static final int VIEW_TYPE_FILE = 264;
    public static final int VIEW_TYPE_VOICE = 263;
    public static final int VIEW_TYPE_GIFT = 262;
    public static final int VIEW_TYPE_SYSTEM = 261;
    public static final int VIEW_TYPE_LINK = 260;
    public static final int VIEW_TYPE_IMAGE = 259;
    public static final int VIEW_TYPE_TEXT = 258;
    public static final int VIEW_TYPE_SYSTEM_TIME = 257;
    public static final int VIEW_TYPE_HEADER = 8;
    public static final int VIEW_TYPE_RECALL = 256;

    private static final int VIEW_TYPE_UNKNOWN = 0;
    @Override
    public void onBindViewHolder(@NotNull @NonNull RecyclerView.ViewHolder holder, int position) {

    }

    public MessageAdapter(Context context, List<V2TIMMessage> data) {
        this.context = context;
        // Keeps a reference, not a copy, so edits made through the adapter show up in the caller's
        // list. An immutable list makes the mutators throw UnsupportedOperationException.
        this.messages = data;
    }
    @NotNull
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull @NonNull ViewGroup parent, int viewType) {
        return new MessageViewHolder(new View(parent.getContext()));
    }

    @Override
    public int getItemViewType(int position) {
        // The raw element type becomes the view type, so onCreateViewHolder receives it as
        // viewType.
        return messages.get(position).getElemType();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
    public void replaceMessages(List<V2TIMMessage> messages){
        // Clears and then adds. If the argument is this same list, clear empties it first and
        // nothing is added back.
        this.messages.clear();
        this.messages.addAll(messages);
        // A full refresh, because any number of rows may have changed.
        notifyDataSetChanged();
    }
    public void appendMessages(List<V2TIMMessage> messages) {
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }
    public void removeMessage(int pos) {
        // pos must be in 0..size-1; otherwise List.remove throws IndexOutOfBoundsException before
        // any notification is sent.
        messages.remove(pos);
        notifyItemRemoved(pos);
    }

    public void insertMessage(int pos,V2TIMMessage message){
        // pos may equal size, which appends; notifyItemInserted then updates only that one row.
        messages.add(pos, message);
        notifyItemInserted(pos);
    }
}
