/*
 * Holds a list of enchantment entries that is created lazily.
 */
package com.rendatia.qdc_quantum_enchanter.quantum_enchanter.functions.classes;

import java.util.ArrayList;
import java.util.List;

public class EnchantmentItemCollection {
    /**
     * Stays null until the first add, so callers treat null as meaning no enchantments were found.
     */
    public List<EnchantmentCollectionItem> encList = null;
    public void addEnchantmentItem(EnchantmentCollectionItem item){
        if(encList == null) encList = new ArrayList<>();
        encList.add(item);
    }
}
