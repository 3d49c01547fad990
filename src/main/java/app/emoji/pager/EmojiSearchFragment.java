/*
 * Shows every emoji key in a seven-column RecyclerView grid under a search field passed in by the
 * caller. Its delete button edits that field by sending it a backspace key press rather than
 * changing its text directly.
 */
package app.emoji.pager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;

import java.util.ArrayList;
import java.util.List;

import app.chat.adapter.EmojiSearchAdapter;
import app.model.BaseEmotionFragment;

public class EmojiSearchFragment extends BaseEmotionFragment {
    private RecyclerView recyclerView;
    private LinearLayout deleteButton;
    private EmojiSearchAdapter emojiAdapter;
    /**
     * Reused across view creations, so onCreateView clears it before refilling.
     */
    private List<String> emojiNames = new ArrayList<>();
    private int tabIndex;
    private EditText searchInput;

    /**
     * The fragment manager recreates a restored fragment through this constructor.
     */
    public EmojiSearchFragment() {
    }

    /**
     * Stores the field that the delete button sends its key press to.
     */
    public EmojiSearchFragment(EditText searchInput) {
        this.searchInput=searchInput;
    }

    public static EditText getSearchInput(EmojiSearchFragment fragment) {
        return fragment.searchInput;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emotion_vertical, container, false);
        recyclerView = view.findViewById(R.id.rvRecyclerViewEmotion);
        deleteButton = view.findViewById(R.id.llDelete);
        tabIndex=1;

        // Clearing first keeps keys from being duplicated when the view is created again for the
        // same fragment.
        emojiNames.clear();
        for (String key : EmotionUtils.getEmojiNameMap(1).keySet()) {
            emojiNames.add(key);
        }

        // hostActivity comes from BaseEmotionFragment.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(hostActivity, 7);
        recyclerView.setLayoutManager(gridLayoutManager);
        emojiAdapter = new EmojiSearchAdapter(hostActivity, emojiNames);
        recyclerView.setAdapter(emojiAdapter);

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String emotionStr = getSearchInput(EmojiSearchFragment.this).getText().toString().trim();
                // Text that is empty or only whitespace after trimming is left untouched.
                if (TextUtils.isEmpty(emotionStr)) {
                    return;
                } else {
                    // A single DEL key-down lets the EditText apply its own backspace handling at
                    // the cursor.
                    getSearchInput(EmojiSearchFragment.this).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
            }
        });

        return view;
    }

}
