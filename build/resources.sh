#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, lays their classes into the output folders,
# and has aapt make R.java and the resource apk that Robolectric reads, against Debian's framework-res.apk.
set -euo pipefail
fw=$(dpkg -L android-framework-res | grep '/framework-res\.apk$' | head -n 1)
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aar-res
for scope in compile test; do
  for aar in $t/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$t/aar-res/$(basename "$aar" .aar)
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    out=$t/classes; [ $scope = test ] && out=$t/test-classes
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
  done
done
res=()
for d in $(ls -d $t/aar-res/*/res 2>/dev/null | sort); do res+=(-S "$d"); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" -S src/main/res "${res[@]}" \
  --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.v7.cardview:android.support.coordinatorlayout:android.support.compat:android.support.mediacompat:android.support.transition \
  -A src/main/assets -J $t/generated-sources/r -F $t/resources.apk
