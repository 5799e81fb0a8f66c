#!/usr/bin/env bash
# Rewrites left-out.txt: the build compiles what the app's start reaches (the classes below, the manifest's
# components, what stubs/ use of the app) and leaves out the rest. Add a class as a root to bring it in.
# Run from the repo root: bash tools/leftout/regen.sh [more.root.Classes or package.**]
# Roots that the parts have brought in are in tools/leftout/roots.txt; LEFT_OUT names another output file.
set -euo pipefail
cd "$(dirname "$0")/../.."
mkdir -p target
out=${LEFT_OUT:-left-out.txt}
export CLOSURE_OUT=$out.closure
manifest=$(grep -oE "android:name=\"(com|unnamed)\.[A-Za-z0-9_.]+\"" src/main/AndroidManifest.xml | sed -E "s/android:name=\"(.*)\"/\1/")
extra=$(grep -rhoE "^import (unnamed|com\.(caldara|pelnovo|comm\.common_res|comm\.common_sdk|comm\.widget|component|module|service|jalriria|zalrilor))\.[A-Za-z0-9_.]+" stubs | awk '{print $2}' | sort -u)
python3 tools/leftout/closure.py com.caldara.main.app.QjMainApp com.caldara.main.modules.flash.QjLauncherActivity androidx.databinding.DataBinderMapperImpl androidx.databinding.DataBindingComponent com.caldara.main.DataBinderMapperImpl unnamed.AreaApi unnamed.LifeIndexApi unnamed.GraphicApi unnamed.RankApiService unnamed.AnglingSiteApi unnamed.PoiApi unnamed.ConfigApi2 unnamed.ApiService unnamed.PayApi unnamed.ComplainApi unnamed.LoginApi unnamed.UserService unnamed.CommodityApi2 unnamed.CommodityApiService unnamed.CommodityService unnamed.RedPacketService unnamed.ShareApi unnamed.FeedbackApi unnamed.FeedbackService unnamed.HelperCenterApi unnamed.NewsApi unnamed.VoiceWordService $manifest $extra $(grep -v '^#' tools/leftout/roots.txt) "$@"
python3 tools/leftout/mkleftout.py "$CLOSURE_OUT" "$out"
