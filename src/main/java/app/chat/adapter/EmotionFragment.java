/*
 * Fills a seven-column grid with every emotion name from one emotion map and hands the names to an
 * EmotionAdapter. The map is picked by the integer stored under "EMOTION_MAP_TYPE" in
 * HAS_APPLY_WITHDRAW_KEY. All setup happens in initListener, and the other lifecycle hooks do
 * nothing.
 */
package app.chat.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;

import java.util.ArrayList;
import java.util.List;

import app.model.BaseFragment2;
import app.emoji.pager.EmotionUtils;

public class EmotionFragment extends BaseFragment2  {
    private RecyclerView recyclerView;
    private List<String> emotions=new ArrayList<>();
    private EmotionAdapter adapter;
    private int emotionType;
    @Override
    public void initListener() {
        recyclerView = rootView.findViewById(R.id.rvRecyclerView);
        GridLayoutManager manager=new GridLayoutManager(hostActivity,7);
        recyclerView.setLayoutManager(manager);
        emotionType = HAS_APPLY_WITHDRAW_KEY.getInt("EMOTION_MAP_TYPE");
        // Clearing first stops the names from doubling if initListener runs again on the same
        // fragment.
        emotions.clear();
        // Grid order follows the map's key-set iteration order.
        for (String emotionName : EmotionUtils.getEmojiNameMap(emotionType).keySet()) {
            emotions.add(emotionName);
        }
        adapter=new EmotionAdapter(R.layout.adapter_message_emotion,emotions,emotionType);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_emotion;
    }
}
