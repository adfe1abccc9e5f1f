package com.selbedex.ddwmerchant.ui.main.selectservicearea;

import java.util.Comparator;

public class PinyinComparator implements Comparator<PersonEntity> {

	public int compare(PersonEntity o1, PersonEntity o2) {
        return sort(o1, o2);
	}
	
	
	/**
	 * Entries whose first pinyin letter is A–Z come first, ordered by full pinyin; all others sort
	 * after them, and equal among themselves.
	 */
	private int sort(PersonEntity o1, PersonEntity o2) {
		int ascii_1 = o1.getFirstPinYin().toUpperCase().charAt(0);
		int ascii_2 = o2.getFirstPinYin().toUpperCase().charAt(0);
		if(ascii_1 >= 65 && ascii_1<= 90) {
			if(!(ascii_2 >= 65 && ascii_2 <= 90))
				return -1;
			return o1.getPinYin().compareTo(o2.getPinYin());
		}
		return ascii_2 >= 65 && ascii_2 <= 90 ? 1 : 0;
	}
	
}
