package com.pellenor.manager.charging.glide

import z3.o_2

/**
 * Adds nothing; all behaviour comes from the o_2 base class.
 */
class GlideModule :o_2(){

}
