/*
 * Binds a list of TranslateVoiceModel items to list rows, showing each item's original content and
 * its translation in two text views. Each item's own view type decides its row, and holders are
 * built through the base class's default holder creation.
 */
package tai.mengzhu.circle.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gesdjs.kerxas.nxcvw.R;
import com.qmuiteam.qmui.g.e_2;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

import tai.mengzhu.circle.entity.TranslateVoiceModel;

/**
 * 文件描述：翻译语音列表适配器
 */
public class TranslateVoiceAdapter extends BaseQuickAdapter<TranslateVoiceModel, BaseViewHolder> {

    /**
     * The layout passed to super is only the default row layout; rows can come from elsewhere
     * because of the view type handling below.
     */
    public TranslateVoiceAdapter(List<TranslateVoiceModel> data) {
        super(R.layout.item_translate_voice_left, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // createBaseViewHolder is handed the view type where the base class takes a layout
        // resource, so each item's viewType acts as the layout to inflate.
        return createBaseViewHolder(parent, viewType);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    protected void convert(BaseViewHolder helper, TranslateVoiceModel item) {
        QMUILinearLayout itemLayout = helper.getView(R.id.qll_item);
        // The radius is set again on every bind, so recycled rows keep the same rounding from the
        // value 10 passed through e_2.a.
        itemLayout.setRadius(e_2.a(getContext(), 10));
        helper.setText(R.id.tv_item1, item.getContent());
        helper.setText(R.id.tv_item2, item.getTranslation());
    }
}
