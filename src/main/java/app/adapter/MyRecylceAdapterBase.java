/*
 * Empty RecyclerView adapter base that reports zero items, creates no holders and binds nothing;
 * subclasses override these methods to supply their data and views.
 */
package app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class MyRecylceAdapterBase<VH extends RecyclerView.ViewHolder>  extends RecyclerView.Adapter<VH> {

    public MyRecylceAdapterBase () {

    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        //要覆寫,最後return為null
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

    }

    public void setSelectedPositinVoid() {

    }

    @Override
    public int getItemCount() {
        return  0;
    }


}
