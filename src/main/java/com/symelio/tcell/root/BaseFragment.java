/*
 * Fragment base that adds just a public contentView field.
 */
package com.symelio.tcell.root;

import android.view.View;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

   public View contentView;
}
