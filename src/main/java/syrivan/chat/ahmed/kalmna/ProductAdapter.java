/*
 * Lists ProductM entries, one inflated row per entry, each showing its title in the asset font.
 * Tapping a row starts Product with the entry's id, category, title and description as extras,
 * plus the department id given to the constructor. Product displays those values and saves them
 * unchanged to its favourites table.
 */
package syrivan.chat.ahmed.kalmna;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import syrivan.chat.ahmed.kalmna.model.ProductM;

public class ProductAdapter extends BaseAdapter {



   InterstitialAd interstitialAd;
    Typeface typeface;

    public ProductAdapter(Context activity, ArrayList<ProductM> products, String dptID)
    {
        result=products;
        context=activity;
        // Kept only so it can be passed on as the "deptId" extra on each click.
        DeptId = dptID;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

   ArrayList<ProductM> result;
    Context context;
    private static LayoutInflater inflater=null;
    private String DeptId;

    @Override
    public int getCount() {

        return result.size();
    }

    @Override
    public Object getItem(int position) {

        // Unlike CustomAdapter, this returns the ProductM itself rather than the position.
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;}

    public class Holder
    {
        TextView tv;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Holder holder=new Holder();
        View rowView;
        // Every call inflates a fresh row and reloads the font, without looking at convertView.
        rowView = inflater.inflate(R.layout.item, null);
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/dinnext.otf");

        holder.tv=rowView.findViewById(R.id.buton);
        holder.tv.setTypeface(typeface);
        holder.tv.setText(result.get(position).getTitle() );

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent  Next = new Intent(context, Product.class);

                Next.putExtra("deptId", DeptId);
                Next.putExtra("DocId", result.get(position).getDocId());
                // Product reads this key with getIntExtra and a default of 1, and picks its
                // section label from the value.
                Next.putExtra("Category",result.get(position).getCategory());
                Next.putExtra("Title",result.get(position).getTitle());
                Next.putExtra("Description",result.get(position).getDescription());
                // Needed because startActivity on a non-Activity context requires a new task.
                Next.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(Next);

            }
        });

        return rowView;
    }



}
