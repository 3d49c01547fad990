/*
 * Backs a list of selectable tab items. setTabInfo copies a TabInfo's items and the selected
 * position. getView inflates or reuses each row, sizes its icon from the TabInfo, and binds the
 * selected or normal title color and icon. A tap reports the item and position to the
 * FooterCreator and, only while one is set, moves the selection and redraws. getCount and getView
 * read the shared TabInfo directly, so setTabInfo must run before the adapter is used.
 */
package app.chat.adapter.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;
import com.spring.happy.conversation.beauty.model.ItemInfo;
import com.spring.happy.conversation.beauty.model.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class ApiService extends BaseAdapter {

  private TabInfo tabInfo;
  private List<ItemInfo> items;
  private int selectedIndex;
  private Context context;

  /**
   * Receives item clicks; while it is null, taps neither notify anyone nor change the selected
   * row.
   */
  private FooterCreator listener;

  public interface FooterCreator {
    void onItemClick(ItemInfo itemInfo, int pos);
  }

  public void setListener(FooterCreator listener) {
    this.listener = listener;
  }

  public ApiService(Context context) {
    this.context = context;
  }

  public void setTabInfo(TabInfo tabInfo) {
    setTabInfo(tabInfo, 0);
  }

  /**
   * Reuses the same items list on later calls and clears it before copying, so no stale entries
   * remain; defaultSelect is stored unchecked, so a value outside 0..count-1 leaves no row
   * highlighted.
   */
  public void setTabInfo(TabInfo tabInfo, int defaultSelect) {
    this.tabInfo = tabInfo;
    this.selectedIndex = defaultSelect;
    if (items == null) {
      items = new ArrayList<>();
    }
    items.clear ( );
    items.addAll(tabInfo.getTabItemList());
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // Counts from the TabInfo list rather than the copied items, so the two must stay the same
    // length; growing the TabInfo list without calling setTabInfo again makes getItem index past
    // the end of items.
    return tabInfo.getTabItemList().size();
  }

  @Override
  public ItemInfo getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return items.get(position).getItemId();
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    ApiService2 holder = null;
    if (convertView == null) {
      // Icon sizing happens only here, on first inflation, so recycled rows keep the size that
      // applied when they were created.
      convertView = LayoutInflater.from(context).inflate(R.layout.beauty_view_item, parent, false);
      holder = new ApiService2(convertView);
      LinearLayout.LayoutParams iconParams;
      iconParams = (LinearLayout.LayoutParams) holder.getIconView().getLayoutParams();
      int width;
      int height;
      // MATCH_PARENT and WRAP_CONTENT pass through, other sizes are converted
      if (tabInfo.getTabItemIconWidth() == ViewGroup.LayoutParams.MATCH_PARENT) {
        width = ViewGroup.LayoutParams.MATCH_PARENT;
      } else if (tabInfo.getTabItemIconWidth() == ViewGroup.LayoutParams.WRAP_CONTENT) {
        width = ViewGroup.LayoutParams.WRAP_CONTENT;
      } else {
        width = app.chat.adapter.base.util.ApiService.toPixels(context, tabInfo.getTabItemIconWidth());
      }

      if (tabInfo.getTabItemIconHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
        height = ViewGroup.LayoutParams.MATCH_PARENT;
      } else if (tabInfo.getTabItemIconHeight() == ViewGroup.LayoutParams.WRAP_CONTENT) {
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
      } else {
        height = app.chat.adapter.base.util.ApiService.toPixels(context, tabInfo.getTabItemIconHeight());
      }

      iconParams.width = width;
      iconParams.height = height;
      holder.getIconView().setLayoutParams(iconParams);

      convertView.setTag(holder);
    } else {
      holder = (ApiService2) convertView.getTag();
    }
    final ItemInfo item = getItem(position);
    // Text, size, color and icon are rebound on every call because a recycled row may still show
    // another position's values.
    app.chat.adapter.base.util.ApiService.setTitle(holder.getTitleView(), app.chat.adapter.base.util.NameFormatter.format(item.getItemName()));
    app.chat.adapter.base.util.ApiService.setTitleSize(holder.getTitleView(), tabInfo.getTabItemNameSize());
    if (selectedIndex == position) {
      app.chat.adapter.base.util.ApiService.setTitleColor(holder.getTitleView(), tabInfo.getTabItemNameColorSelect());
      app.chat.adapter.base.util.ApiService.setIcon(holder.getIconView(), item.getItemIconSelect());
    } else {
      app.chat.adapter.base.util.ApiService.setTitleColor(holder.getTitleView(), tabInfo.getTabItemNameColorNormal());
      app.chat.adapter.base.util.ApiService.setIcon(holder.getIconView(), item.getItemIconNormal());
    }

    // A new listener is attached on each bind so it captures this call's item and position; with
    // selectedIndex 0 and a tap on position 2, the index becomes 2 and notifyDataSetChanged
    // redraws both rows.
    convertView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onItemClick(item, position);
          if (selectedIndex != position) {
            selectedIndex = position;
            notifyDataSetChanged();
          }
        }
      }
    });

    return convertView;
  }

  /**
   * Holds the two child views, looked up once per inflated row and stored as that row's tag.
   */
  public class ApiService2 extends RecyclerView.ViewHolder {

    private ImageView iconView;
    private TextView titleView;
    public ApiService2(View itemView) {
      super(itemView);
      iconView = itemView.findViewById(R.id.beauty_iv_icon);
      titleView = itemView.findViewById(R.id.beauty_tv_title);
    }

    public ImageView getIconView() {
      return iconView;
    }

    public TextView getTitleView() {
      return titleView;
    }

  }

}
