/*
 * Lists the available gifts in a four-column grid and gives one gift on each tap. initData loads
 * the list once through the presenter into the adapter. A tap builds the give request from ids
 * stored in preferences. When the request succeeds, two EventBus events are posted: one carries
 * the gift's name, image, count and effects, and one carries only the effects.
 */
package app.chat.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.ChatGiftBean;
import com.spring.happy.bean.GiveGiftBean;
import com.spring.happy.event.GiftSendEvent;
import com.spring.happy.event.GiftSendSuccessEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import api.facade.ApiFacade;
import app.model.BaseFragment;
import app.model.BasePresenter;
import app.model.DataCallback;

/**
 * The gift panel of the chat input: the gifts (gift/query-all); a tap gives one to the peer
 * (gift/give), then the chat sends the gift message and plays its effect.
 */
public class GiftListFragment extends BaseFragment<BasePresenter<GiftListFragment>> {
    /**
     * Created with the fragment, so it exists before initView attaches it and before initData
     * fills it.
     */
    private final BaseQuickAdapter<ChatGiftBean.Data, BaseViewHolder> adapter =
            new BaseQuickAdapter<ChatGiftBean.Data, BaseViewHolder>(R.layout.adapter_chat_gift_panel) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, ChatGiftBean.Data gift) {
                    Glide.with(getContext()).load(gift.getImagePath()).placeholder(R.drawable.ic_placeholder)
                            .into((ImageView) holder.getView(R.id.ivGift));
                    holder.setText(R.id.tvGiftName, gift.getName());
                    holder.setText(R.id.tvPrice, gift.getPrice());
                }
            };

    @Override
    public BasePresenter<GiftListFragment> createPresenter() {
        // A plain BasePresenter is enough because requests are started directly through subscribe
        // rather than through presenter methods.
        return new BasePresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        // Reuses the fragment_emotion layout, of which only rvRecyclerView is used here.
        return R.layout.fragment_emotion;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = rootView.findViewById(R.id.rvRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 4));
        recyclerView.setAdapter(adapter);
        // getItem runs at tap time, so the gift matches the list as it is when tapped.
        adapter.setOnItemClickListener((a, view, position) -> giveGift(adapter.getItem(position)));
    }

    @Override
    public void initData() {
        presenter.subscribe(ApiFacade.getInstance().getChatGifts(), new DataCallback<ChatGiftBean>(this) {
            @Override
            public void onSuccess(ChatGiftBean bean) {
                adapter.setList(bean.getDatas());
            }

            // A failed load leaves the grid unchanged, which is empty on the first load, and shows
            // no message.
            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    private void giveGift(ChatGiftBean.Data gift) {
        Map<String, String> params = new HashMap<>();
        // Missing sender or receiver ids are sent as empty strings rather than stopping the
        // request.
        params.put("MID", getSpString("USERID", ""));
        params.put("anchorId", getSpString("USERID_OTHER", ""));
        params.put("giftId", String.valueOf(gift.getId()));
        // Always one gift per tap. The number, roomId and type are fixed values, and the success
        // event repeats the count as "1".
        params.put("number", "1");
        params.put("roomId", "0");
        params.put("type", "1");
        presenter.subscribe(ApiFacade.getInstance().giveGift(params), new DataCallback<GiveGiftBean>(this) {
            @Override
            public void onSuccess(GiveGiftBean bean) {
                GiftSendSuccessEvent sent = new GiftSendSuccessEvent();
                sent.setGiftName(gift.getName());
                sent.setGiftPath(gift.getImagePath());
                sent.setGiftNum("1");
                sent.setGiftEffect(gift.getEffects());
                EventBus.getDefault().post(sent);
                GiftSendEvent effect = new GiftSendEvent();
                effect.setEffects(gift.getEffects());
                EventBus.getDefault().post(effect);
            }

            @Override
            public void onFailure(int code, String message) {
                // Unlike the list load, a failed gift shows the server message.
                showToast(message);
            }
        });
    }
}
