/*
 * Shows one section of one department: the extras DocId and fire pick the path, each child becomes
 * a ProductM stamped with the category extra, and ProductAdapter gets the list and the department
 * key once the single read answers.
 */
package syrivan.chat.ahmed.kalmna;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import syrivan.chat.ahmed.kalmna.model.ProductM;

/**
 * Lists one section ("fire": food or drinks) of the department DocId; tapping an item opens
 * Product (ProductAdapter).
 */
public class Smallhome extends AppCompatActivity {

    ListView listView;
    ArrayList<ProductM> products = new ArrayList<>();
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the launcher's layout, so the list is found by the same R.id.list that the tests
        // tap.
        setContentView(R.layout.activity_main);

        intent = getIntent();
        getSupportActionBar().setTitle(intent.getStringExtra("name"));
        listView = findViewById(R.id.list);

        final String docId = intent.getStringExtra("DocId");
        // Defaults to 1 when the extra is missing; every item of this section gets the same
        // number.
        final int category = intent.getIntExtra("category", 1);
        // The path is departments/DocId/fire; for DocId d1 and fire drinks it reads
        // departments/d1/drinks, which holds one item in the test data.
        FirebaseDatabase.getInstance().getReference("departments").child(docId)
                .child(intent.getStringExtra("fire"))
                .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot product : snapshot.getChildren()) {
                    products.add(new ProductM(product.getKey(), category,
                            product.child("title").getValue(String.class),
                            product.child("description").getValue(String.class)));
                }
                listView.setAdapter(new ProductAdapter(Smallhome.this, products, docId));
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.d("kld", error.getMessage());
            }
        });
    }
}
