/*
 * Turns a list of DepartsM entries into list rows, one inflated row per entry, each showing the
 * entry's title in a font loaded from the app's assets. Tapping a row starts Home with the entry's
 * document id and title as extras, and Home then keeps those values for its own buttons.
 */
package syrivan.chat.ahmed.kalmna;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import syrivan.chat.ahmed.kalmna.model.DepartsM;

public class CustomAdapter extends BaseAdapter {


    InterstitialAd interstitialAd;
    Typeface typeface;



    public CustomAdapter(Context mainActivity, ArrayList<DepartsM>departs)
    {

        // The list is kept by reference, so getCount and getView read it directly. The static
        // inflater is shared by every instance, and each new adapter replaces it.
        result=departs;
        context=mainActivity;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    ArrayList<DepartsM> result;
    Context context;
    private static LayoutInflater inflater=null;


    @Override
    public int getCount() {

        return result.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns the position itself rather than the DepartsM at that position, so callers of
        // getItem receive an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;}

    public class Holder
    {
        TextView tv;
        ImageView img;

    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Holder holder=new Holder();
        View rowView;
        // Each call inflates a new row without looking at convertView, and it reloads the font
        // from assets every time.
        rowView = inflater.inflate(R.layout.item, null);
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/dinnext.otf");

        holder.tv=rowView.findViewById(R.id.buton);
        holder.tv.setTypeface(typeface);
        holder.tv.setText(result.get(position).getTitle() );

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent  Next = new Intent(context, Home.class);

                // The document id goes out under both "n" and "DocId"; Home reads only "DocId" and
                // "Title".
                Next.putExtra("n", result.get(position).getDocId());
                Next.putExtra("DocId", result.get(position).getDocId());
                Next.putExtra("Title",result.get(position).getTitle());
                // The context can be any Context, not just an Activity, and starting an activity
                // from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                Next.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(Next);
            }
        });

        return rowView;
    }
}
