package com.example.search;

import androidx.databinding.MergedDataBinderMapper;

/**
 * Mapper of the com.example.search module. Its layouts are not in this project, so nothing is merged
 * into it and it maps none.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
