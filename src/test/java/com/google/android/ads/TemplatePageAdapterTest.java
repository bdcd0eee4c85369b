/*
 * Exercises TemplatePageAdapter on HtmlTemplatePage items with a PhotoframeActivity as host and a
 * RecyclerView as parent. The tests cover binding of titles and HTML details, click reporting,
 * at-once replacement without a differ, diffed replacement that arrives later on the main thread,
 * and a click before any listener is set.
 */
package com.google.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.techzit.dtos.entity.HtmlTemplatePage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TemplatePageAdapterTest {
  private final HtmlTemplatePage first = new HtmlTemplatePage("First", "<b>Bold</b> text");
  private final HtmlTemplatePage second = new HtmlTemplatePage("Second", "<p>Plain</p>");
  /**
   * Identity for both checks is enough for the differ to see second kept and first removed.
   */
  private final DiffUtil.ItemCallback<BaseEntity> sameItem = new DiffUtil.ItemCallback<BaseEntity>() {
    @Override
    public boolean areItemsTheSame(@NonNull BaseEntity a, @NonNull BaseEntity b) {
      return a == b;
    }

    @Override
    public boolean areContentsTheSame(@NonNull BaseEntity a, @NonNull BaseEntity b) {
      return a == b;
    }
  };
  private PhotoframeActivity host;
  private RecyclerView parent;

  @Before
  public void setUp() {
    // No intent data, so the activity has no photo; it serves only as host and context.
    host = Robolectric.buildActivity(PhotoframeActivity.class).setup().get();
    parent = new RecyclerView(host);
    parent.setLayoutManager(new LinearLayoutManager(host));
  }

  private TemplatePageAdapter.ViewHolder bind(TemplatePageAdapter adapter, int position) {
    TemplatePageAdapter.ViewHolder holder = (TemplatePageAdapter.ViewHolder) adapter.createViewHolder(parent, 0);
    adapter.bindViewHolder(holder, position);
    return holder;
  }

  @Test
  public void showsEachPageAndReportsTheClickedOne() {
    TemplatePageAdapter adapter = new TemplatePageAdapter(host, false, null);
    adapter.setItems(Arrays.asList(first, second));
    HtmlTemplatePage[] clicked = new HtmlTemplatePage[1];
    adapter.setOnItemClickListener((view, page) -> clicked[0] = page);

    parent.setAdapter(adapter);
    parent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    parent.layout(0, 0, 480, 800);
    assertEquals(2, parent.getChildCount());
    TemplatePageAdapter.ViewHolder holder =
      (TemplatePageAdapter.ViewHolder) parent.getChildViewHolder(parent.getChildAt(0));
    assertEquals("First", holder.binding.title.getText().toString());
    // The HTML detail shows as plain text, so the b tags are gone.
    assertEquals("Bold text", holder.binding.detail.getText().toString());

    adapter.bindViewHolder(holder, 1);
    // Rebinding position 1 replaces the holder's content; trim drops line breaks that the
    // paragraph markup can leave.
    assertEquals("Plain", holder.binding.detail.getText().toString().trim());
    holder.itemView.performClick();
    // The click reports the item bound last, not the one first laid out in this row.
    assertSame(second, clicked[0]);
  }

  @Test
  public void plainItemsChangeAtOnce() {
    TemplatePageAdapter adapter = new TemplatePageAdapter(host, false, null);
    adapter.setItems(Arrays.asList(first, second));
    adapter.setItems(Collections.singletonList(second));
    // Without a differ the second setItems has taken effect before it returns.
    assertEquals(1, adapter.getItemCount());
    assertEquals("Second", bind(adapter, 0).binding.title.getText().toString());
  }

  @Test
  public void diffedItemsArriveOnTheMainThread() throws InterruptedException {
    TemplatePageAdapter adapter = new TemplatePageAdapter(host, true, sameItem);
    adapter.setItems(Arrays.asList(first, second));
    // The first list goes in at once, as the differ held none. The second is compared on a
    // background thread and published on the main thread, hence the wait.
    adapter.setItems(Collections.singletonList(second));
    PhotoframeActivityTest.waitFor(() -> adapter.getItemCount() == 1);
    assertEquals(1, adapter.getItemCount());
    assertEquals("Second", bind(adapter, 0).binding.title.getText().toString());
  }

  @Test
  public void aClickBeforeAListenerIsSetDoesNothing() {
    TemplatePageAdapter adapter = new TemplatePageAdapter(host, false, null);
    adapter.setItems(Collections.singletonList(first));
    View item = bind(adapter, 0).itemView;
    // Passes as long as the click throws nothing.
    item.performClick();
  }
}
