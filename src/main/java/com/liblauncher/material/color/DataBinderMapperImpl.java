package com.liblauncher.material.color;

import androidx.databinding.MergedDataBinderMapper;

/**
 * Mapper of the com.liblauncher.material.color module. Its layouts are not in this project, so nothing is merged
 * into it and it maps none.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
