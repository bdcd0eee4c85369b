/*
 * Keeps BaseEntity items either in a plain list, replaced and redrawn in full by each setItems, or
 * in an AsyncListDiffer that compares each new list off the main thread and posts the changes.
 * getItems reads from whichever store the constructor chose, so counts and binding always see the
 * same list. Subclasses create and bind the views, and get the host's inflater for it.
 */
package com.google.android.ads;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows BaseEntity items; with diffUtil the list is updated through an AsyncListDiffer.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final AdapterHost host;
  private final AsyncListDiffer<BaseEntity> differ;
  private List<BaseEntity> items = new ArrayList<>();

  public BaseRecyclerAdapter(AdapterHost host, boolean diffUtil, DiffUtil.ItemCallback diffCallback) {
    this.host = host;
    this.differ = diffUtil ? new AsyncListDiffer<BaseEntity>(this, diffCallback) : null;
  }

  public void setItems(List<? extends BaseEntity> list) {
    if (differ != null) {
      // The copy keeps later edits by the caller out of the list the differ holds; a differ
      // ignores a list submitted again as the same instance.
      differ.submitList(new ArrayList<>(list));
    } else {
      items = new ArrayList<>(list);
      notifyDataSetChanged();
    }
  }

  private List<BaseEntity> getItems() {
    return differ != null ? differ.getCurrentList() : items;
  }

  @Override
  public int getItemCount() {
    return getItems().size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return onCreateItemViewHolder(parent, viewType, host.getLayoutInflater());
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    onBindItem(holder, getItems().get(position), position);
  }

  public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater);

  public abstract void onBindItem(RecyclerView.ViewHolder holder, BaseEntity model, int position);
}
