/*
 * RecyclerView adapter over MaterialItem rows. Each bind fills the holder's texts and sets two
 * click paths: a row tap starts studySubjectOpener with the item's url, and the download button
 * gets an ItemClickListener. SearchQueryListener builds a new adapter for each filtered list.
 */
package material;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.lanbelio.cguniversityunsolvedpapers.uniStudyMaterial.studySubject.studySubjectOpener;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ItemClickListener;

/**
 * StudySubjectMaterial's rows. A row opens the PDF in studySubjectOpener ("studyUrl"); its
 * download button downloads it (ItemClickListener kind 3).
 */
public final class MaterialAdapter extends RecyclerView.Adapter<MaterialViewHolder> {
    public final List papers;

    public MaterialAdapter(ArrayList papers) {
        this.papers = papers;
    }

    @Override
    public MaterialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MaterialViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.material_row, parent, false));
    }

    @Override
    public void onBindViewHolder(MaterialViewHolder holder, int position) {
        MaterialItem item = (MaterialItem) papers.get(position);
        holder.nameText.setText(item.name);
        // The fields are joined with " · ". String concatenation prints a null field as "null".
        holder.detailText.setText(item.author + " · " + item.noteType + " · " + item.className
                + " · " + item.university + " · " + item.rate);
        // Size and unit are joined with a space, so "2.5" and "MB" give "2.5 MB".
        holder.sizeText.setText(item.size + " " + item.unit);
        // The position and holder are captured at bind time, and a new listener replaces the old
        // one on every bind.
        holder.downloadButton.setOnClickListener(new ItemClickListener(this, position, holder));
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(view.getContext(), studySubjectOpener.class);
            intent.putExtra("studyUrl", item.url);
            view.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return papers.size();
    }
}
