/*
 * Lists HtmlTemplatePage items in a RecyclerView, showing each page's title and its detail
 * rendered from HTML, and passes row taps to an optional listener. BaseRecyclerAdapter drives
 * onCreateItemViewHolder and onBindItem; the host is also kept in a field.
 */
package com.google.android.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.techzit.dtos.entity.HtmlTemplatePage;

public class TemplatePageAdapter extends BaseRecyclerAdapter {
  AdapterHost host;
  OnItemClickListener listener;

  public TemplatePageAdapter(AdapterHost host, boolean diffUtil, DiffUtil.ItemCallback diffCallback) {
    super(host, diffUtil, diffCallback);
    this.host = host;
  }

  @Override
  public void onBindItem(RecyclerView.ViewHolder holder, BaseEntity model, int position) {
    bindTemplatePage((ViewHolder) holder, (HtmlTemplatePage) model, position);
  }

  public void bindTemplatePage(ViewHolder holder, HtmlTemplatePage page, int position) {
    holder.binding.title.setText(page.getTitle());
    holder.binding.detail.setText(HtmlUtils.fromHtml(page.getDetail()));

    // The listener is read at tap time, so it can be set after rows are bound; with no listener
    // set, taps are ignored.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null)
          listener.onItemClick(holder.itemView, page);
      }
    });
  }

  @Override
  public ViewHolder onCreateItemViewHolder(
    ViewGroup parent, int layoutType, LayoutInflater inflater) {
    // The row is not attached to parent here; RecyclerView attaches it itself.
    HtmlTemplatePageItemBinding binding = HtmlTemplatePageItemBinding.inflate(inflater, parent, false);
    return new ViewHolder(binding);

  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    HtmlTemplatePageItemBinding binding;

    public ViewHolder(HtmlTemplatePageItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  public interface OnItemClickListener {
    void onItemClick(View view, HtmlTemplatePage page);
  }

}
