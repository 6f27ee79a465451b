/*
 * Loads the departments once from the Realtime Database, turns each child into a DepartsM of its
 * key and its "title", and shows them through CustomAdapter; the list stays empty until the single
 * read answers.
 */
package syrivan.chat.ahmed.kalmna;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import syrivan.chat.ahmed.kalmna.model.DepartsM;

/**
 * The launcher: lists the departments from the database; tapping one opens Home (CustomAdapter).
 */
public class MainActivity extends AppCompatActivity {

    ListView listView;
    ArrayList<DepartsM> departs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        listView = findViewById(R.id.list);

        FirebaseDatabase.getInstance().getReference("departments")
                .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Children arrive in key order, so keys written as b then a list a first, and row
                // positions follow keys, not titles.
                for (DataSnapshot depart : snapshot.getChildren()) {
                    departs.add(new DepartsM(depart.getKey(), depart.child("title").getValue(String.class)));
                }
                listView.setAdapter(new CustomAdapter(MainActivity.this, departs));
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // On a failed read only the message is logged; no adapter is set, so the list
                // shows nothing.
                Log.d("kld", error.getMessage());
            }
        });
    }
}
