/*
 * Callback contract with one method that receives an int item position.
 */
package com.welnevik.yilian.Interface;

public interface DeleteCaseClickListener {
    void onItemClick(int position);
}
