// Stand-in for indexablerecyclerview (me.yokeyword.indexablerv), which no registry here serves:
// only the members the app calls. Groups the entries under the first letter of their index field
// ("#" for anything else; no pinyin conversion), a title row before each group.
package me.yokeyword.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public abstract class IndexableAdapter<T extends IndexableEntity> {

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;

    private final List<T> datas = new ArrayList<>();
    // Each row is either a String (title) or an Integer (index into datas).
    private final List<Object> rows = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> recyclerAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = viewType == TYPE_TITLE ? onCreateTitleViewHolder(parent) : onCreateContentViewHolder(parent);
            if (viewType == TYPE_CONTENT) {
                holder.itemView.setOnClickListener(v -> {
                    int position = holder.getBindingAdapterPosition();
                    if (contentClickListener != null && position != RecyclerView.NO_POSITION) {
                        int original = (Integer) rows.get(position);
                        contentClickListener.onItemClick(v, original, position, datas.get(original));
                    }
                });
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof String) {
                onBindTitleViewHolder(holder, (String) row);
            } else {
                onBindContentViewHolder(holder, datas.get((Integer) row));
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    };

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        // Entries keep their input order inside each letter group, and setFieldPinyinIndexBy is
        // never called. The library instead derives a pinyin index for each entry and sorts by it.
        TreeMap<String, List<Integer>> groups = new TreeMap<>((a, b) -> a.equals("#") ? (b.equals("#") ? 0 : 1) : b.equals("#") ? -1 : a.compareTo(b));
        for (int i = 0; i < datas.size(); i++) {
            String field = datas.get(i).getFieldIndexBy();
            char first = field == null || field.isEmpty() ? '#' : Character.toUpperCase(field.charAt(0));
            String index = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            groups.computeIfAbsent(index, k -> new ArrayList<>()).add(i);
        }
        rows.clear();
        for (String index : groups.keySet()) {
            rows.add(index);
            rows.addAll(groups.get(index));
        }
        recyclerAdapter.notifyDataSetChanged();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.contentClickListener = listener;
    }

    public void notifyDataSetChanged() {
        recyclerAdapter.notifyDataSetChanged();
    }

    RecyclerView.Adapter<RecyclerView.ViewHolder> getRecyclerAdapter() {
        return recyclerAdapter;
    }
}
