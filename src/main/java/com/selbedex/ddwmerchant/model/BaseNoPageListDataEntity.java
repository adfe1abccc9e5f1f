package com.selbedex.ddwmerchant.model;

import java.util.List;

/**
 * Envelope whose data is a plain JSON array, without paging.
 */
public class BaseNoPageListDataEntity<T> extends BaseDataEntity<List<T>> {
}
